/*
 * Starts the game, passes the title and works through the main menu's items in turn, each time
 * checking the screen against snapshots taken before. The portrait index is read by reflection,
 * and pixel areas are compared to prove that the slide moves and later returns.
 */
package cn.valnevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;

/** The generals browser: the arrows slide to the next and previous portrait; its SK goes back. */
public class GeneralsTest extends GameTestBase {
	/**
	 * The field is private and static, so it is read through reflection with a null owner.
	 */
	protected int imageIndex() throws Exception {
		Field f = GameCanvas.class.getDeclaredField("imageIndex");
		f.setAccessible(true);
		return f.getInt(null);
	}

	@Test
	public void arrowsSlideThePortraitsAndSkGoesBack() throws Exception {
		start();
		toMenu();
		tap(400, 150);
		frames(10);
		assertEquals(13, GameCanvas.getState());
		save("generals-0");
		int[] first = area(120, 220, 560, 200);

		tap(740, 160);
		// The index changes on the tap itself, before any slide frames have run.
		assertEquals(1, imageIndex());
		frames(10);
		save("generals-sliding");
		frames(20);
		save("generals-1");
		int[] second = area(120, 220, 560, 200);
		assertFalse(Arrays.equals(first, second));

		tap(60, 160);
		frames(30);
		assertEquals(0, imageIndex());
		assertTrue(Arrays.equals(first, area(120, 220, 560, 200)));
		// A left arrow from index 0 wraps round to 8.
		tap(60, 160);
		frames(30);
		assertEquals(8, imageIndex());
		save("generals-8");

		// The SK goes back to state 4, the main menu.
		tap(775, 455);
		frames(2);
		assertEquals(4, GameCanvas.getState());
		save("generals-back");
	}
}
