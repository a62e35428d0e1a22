/*
 * Loads the native library megjb when the Android application process starts, and logs before and
 * after the load.
 */
package cn.valnevel.app;

import android.app.Application;
import android.util.Log;

public class SCApplication extends Application {

	public void onCreate() {
		super.onCreate();

		Log.i("Vin", "loadLibrary Start");
		// An UnsatisfiedLinkError thrown here is not caught, so startup stops if the library
		// cannot be loaded.
		System.loadLibrary("megjb");
		Log.i("Vin", "loadLibrary Over");
	}
}
