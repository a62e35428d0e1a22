package cn.valnevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The level map of a saved game: the open levels' markers, the info panel, ENTER and the RSK. */
public class LevelMapTest extends GameTestBase {
	@Test
	public void levelMapOpensLevelsAndGoesBack() throws Exception {
		// saved progress as after a won level 2: three levels open, stars for the first two
		GameCanvas.LEVELSTAR[0] = 3;
		GameCanvas.LEVELSTAR[1] = 2;
		startSaved(3, 3, false);
		frames(2);
		save("levelmap");
		int bg = pixel(400, 300);
		assertNotEquals(bg, pixel(650, 444)); // level 1's marker
		assertNotEquals(bg, pixel(560, 405)); // level 2's
		assertEquals(bg, pixel(400, 423)); // level 4 is shut: no marker
		int panelCorner = pixel(200, 100);

		tap(560, 405); // level 2's marker opens its panel: title, two stars of three, text
		frames(3);
		save("levelmap-info");
		assertNotEquals(panelCorner, pixel(200, 100));
		assertEquals(pixel(352, 212), pixel(405, 212));
		assertNotEquals(pixel(352, 212), pixel(457, 212));
		int white = 0;
		for (int x = 290; x < 540; x++)
			for (int y = 275; y < 330; y++)
				if (pixel(x, y) == 0xffffffff)
					white++;
		assertTrue(white > 100);

		tap(560, 360); // BACK closes it
		frames(3);
		assertEquals(panelCorner, pixel(200, 100));

		toFight(2); // ENTER: level 2 starts with its preparation
		tap(770, 455); // its RSK: back to the map
		until(() -> zPlay.GAMESTATE == zPlay.STATE_LEVEL);
		frames(3);
		tap(770, 455); // the map's RSK: main menu
		frames(3);
		assertEquals(4, GameCanvas.getState());
	}
}
