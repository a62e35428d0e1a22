package cn.valnevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;

/** The in-game menu of a battle: restart, choose level, help and back, back to main. */
public class InGameMenuTest extends GameTestBase {
	/** Centre of IGM item k: four items down the 290-high region centred at (400, 240). */
	static int itemY(int k) {
		return 131 + 72 * k;
	}

	@Test
	public void inGameMenuItemsDoTheirJobs() throws Exception {
		start();
		frames(3);
		saveProgress(2, 3, false);
		toMenu();
		int menuStart = pixel(170, 150);
		toLevelMap();
		toFight(2);
		toBattle();
		int map = pixel(150, 400);

		tap(770, 455); // the battle's RSK opens the menu over the darkened battle
		frames(3);
		save("igm-open");
		assertEquals(zPlay.STATE_IGM, zPlay.GAMESTATE);
		assertTrue(GameCanvas.IGM.m_visible);
		int dim = pixel(150, 400);
		assertTrue(Color.red(dim) < Color.red(map) && Color.red(dim) > 0);
		int restartItem = pixel(400, itemY(0));
		assertNotEquals(dim, restartItem);

		tap(400, itemY(2)); // help
		frames(3);
		save("igm-help");
		assertNotEquals(restartItem, pixel(400, itemY(0)));
		back(); // back to the menu
		frames(3);
		assertEquals(restartItem, pixel(400, itemY(0)));

		tap(400, itemY(0)); // restart: the level again from its start
		frames(3);
		save("igm-restart");
		assertEquals(zPlay.STATE_PLAY, zPlay.GAMESTATE);
		assertEquals(0, zPlay.myWorld.actorlist.size());

		until(() -> zPlay.myWorld.enemylist.size() > 3);
		sgWorld world = zPlay.myWorld;
		tap(770, 455);
		frames(3);
		tap(400, itemY(1)); // choose level: the battle's arrows are all unloaded
		until(() -> zPlay.GAMESTATE == zPlay.STATE_LEVEL);
		assertEquals(0, world.enemylist.size());

		toFight(2);
		toBattle();
		tap(770, 455);
		frames(3);
		tap(400, itemY(3)); // back to main
		frames(3);
		save("igm-main");
		assertEquals(4, GameCanvas.getState());
		assertEquals(menuStart, pixel(170, 150));
	}
}
