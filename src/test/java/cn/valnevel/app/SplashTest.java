package cn.valnevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The title splash shows its "press any key" bar; a tap passes it and the menu items show. */
public class SplashTest extends GameTestBase {
	@Test
	public void aTapPassesTheSplashToTheMenu() throws Exception {
		start();
		frames(3);
		save("splash");
		assertEquals(4, GameCanvas.getState());
		assertFalse(zMainMenuTouch.PressAnyKeyPassed);
		int bar = pixel(300, 448), bg = pixel(170, 150);
		assertNotEquals(bg, bar);

		tap(400, 240);
		frames(2);
		save("splash-passed");
		assertTrue(zMainMenuTouch.PressAnyKeyPassed);
		assertNotEquals(bar, pixel(300, 448));
		assertNotEquals(bg, pixel(170, 150));
		assertNotEquals(bg, pixel(630, 330));
	}
}
