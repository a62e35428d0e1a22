// Stand-in for the MIDP-on-Android layer: the MIDlet's display; the current Displayable's View is
// the Activity's content.
package javax.microedition.lcdui;

import android.view.View;

import javax.microedition.midlet.MIDlet;

public class Display {
	private MIDlet mMidlet;
	private Displayable mCurrent;

	private Display(MIDlet m) {
		mMidlet = m;
	}

	public static Display getDisplay(MIDlet m) {
		if (m.mDisplay == null)
			m.mDisplay = new Display(m);
		return m.mDisplay;
	}

	public Displayable getCurrent() {
		return mCurrent;
	}

	/** Tells the current Displayable that the Activity was resumed (true) or paused (false). */
	public void notifyShown(boolean shown) {
		if (mCurrent == null)
			return;
		if (shown)
			mCurrent.showNotify();
		else
			mCurrent.hideNotify();
	}

	public void setCurrent(final Displayable d) {
		mMidlet.runOnUiThread(new Runnable() {
			public void run() {
				if (d == mCurrent)
					return;
				if (mCurrent != null)
					mCurrent.hideNotify();
				mCurrent = d;
				View v = d.getView(mMidlet);
				if (v != null) {
					mMidlet.setContentView(v);
					v.requestFocus();
				}
				d.showNotify();
			}
		});
	}
}
