// Stand-in for the MIDP-on-Android layer's helper: opens the game's "/name" files from the app's assets.
package com.joyomobile.app;

import javax.microedition.midlet.MIDlet;

import java.io.IOException;
import java.io.InputStream;

public class Utils {
	/** The file "/name" from the assets, or null when there is none. */
	public static InputStream getResourceAsStream(String name) {
		try {
			return MIDlet.sCurrent.getAssets().open(name.substring(1));
		} catch (IOException e) {
			return null;
		}
	}
}
