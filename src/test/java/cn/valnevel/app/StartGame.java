package cn.valnevel.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;

/**
 * The start command (README): mvn -B -ntp test -Dtest=StartGame -Dtaps="400,240 1500 170,150 3000"
 * starts the game in Robolectric and lets its loop run. "x,y" taps the 800x480 screen and writes
 * target/tapN.png; a number waits that many milliseconds. target/screen.png is the screen at the end.
 */
public class StartGame extends GameTestBase {
	@Test
	public void play() throws Exception {
		start();
		int n = 0;
		for (String t : ("1000 " + System.getProperty("taps", "")).trim().split("\\s+")) {
			if (t.contains(",")) {
				String[] p = t.split(",");
				tap(Integer.parseInt(p[0]), Integer.parseInt(p[1]));
				save("tap" + ++n);
			} else {
				for (long end = System.currentTimeMillis() + Long.parseLong(t); System.currentTimeMillis() < end; Thread.sleep(5))
					shadowOf(Looper.getMainLooper()).idle();
			}
		}
		save("screen");
	}
}
