// Stand-in for the MIDP-on-Android layer: a MIDP Image over an android.graphics.Bitmap.
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.joyomobile.app.Utils;

import java.io.IOException;
import java.io.InputStream;

public class Image {
	public Bitmap mBitmap;

	private Image(Bitmap b) {
		mBitmap = b;
	}

	/** A "/name" image file of the game. */
	public static Image createImage(String name) throws IOException {
		InputStream is = Utils.getResourceAsStream(name);
		if (is == null)
			throw new IOException(name);
		try {
			// Data BitmapFactory cannot decode gives an Image with a null bitmap, where MIDP
			// throws IOException.
			return new Image(BitmapFactory.decodeStream(is));
		} finally {
			is.close();
		}
	}

	public static Image createImage(int w, int h, Bitmap.Config cfg) {
		return new Image(Bitmap.createBitmap(w, h, cfg));
	}

	public Graphics getGraphics() {
		return new Graphics(new android.graphics.Canvas(mBitmap));
	}

	public int getWidth() {
		return mBitmap.getWidth();
	}

	public int getHeight() {
		return mBitmap.getHeight();
	}
}
