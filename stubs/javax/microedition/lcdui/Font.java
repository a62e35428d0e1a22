// Stand-in for the MIDP-on-Android layer: the font of a Graphics, its Paint's text size.
package javax.microedition.lcdui;

import android.graphics.Paint;

public class Font {
	private Paint mPaint;

	Font(Paint p) {
		mPaint = p;
	}

	public int getHeight() {
		return mPaint.getFontMetricsInt(null);
	}
}
