// Stand-in for the MIDP-on-Android layer: a MIDlet is the Android Activity; its life drives
// startApp (at first start and at every resume), pauseApp and destroyApp(true).
package javax.microedition.midlet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import javax.microedition.lcdui.Display;

public abstract class MIDlet extends Activity {
	/** The running MIDlet, the Context of the layer's helpers. */
	public static MIDlet sCurrent;
	public Display mDisplay;
	private boolean mDestroyed;

	public MIDlet() {
		sCurrent = this;
	}

	protected abstract void startApp() throws MIDletStateChangeException;

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional) throws MIDletStateChangeException;

	public final void notifyDestroyed() {
		mDestroyed = true;
		finish();
	}

	public final boolean platformRequest(String url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		return false;
	}

	protected void onResume() {
		super.onResume();
		try {
			startApp();
		} catch (MIDletStateChangeException e) {
			e.printStackTrace();
		}
		if (mDisplay != null)
			mDisplay.notifyShown(true);
	}

	protected void onPause() {
		super.onPause();
		if (mDisplay != null)
			mDisplay.notifyShown(false);
		pauseApp();
	}

	protected void onDestroy() {
		if (!mDestroyed) {
			try {
				destroyApp(true);
			} catch (MIDletStateChangeException e) {
				e.printStackTrace();
			}
		}
		super.onDestroy();
	}
}
