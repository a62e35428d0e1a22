/*
 * Starts the game, runs three frames and checks that the canvas is in state 4 and that the
 * Activity's Application is an SCApplication.
 */
package cn.valnevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends GameTestBase {
	@Test
	public void startShowsTheTitle() throws Exception {
		start();
		frames(3);
		save("start");
		assertEquals(4, GameCanvas.getState());
		assertTrue(SCApplication.class.isInstance(app.get().getApplication()));
	}
}
