// Stand-in for the MIDP-on-Android layer: what Display shows; a Canvas gives the Android View.
package javax.microedition.lcdui;

import android.content.Context;
import android.view.View;

public abstract class Displayable {
	View getView(Context c) {
		return null;
	}

	void showNotify() {
	}

	void hideNotify() {
	}
}
