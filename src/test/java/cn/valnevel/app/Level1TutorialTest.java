package cn.valnevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The first game goes from level 1's dialogue through its battle tutorial. */
public class Level1TutorialTest extends Level1Play {
	@Test
	public void level1FromItsFirstDialogueThroughTheTutorial() throws Exception {
		startLevel1();
		frames(20);
		save("level1-dialogue");
		assertEquals(0xFFF0E6C8, pixel(430, 200)); // the dialogue box over the map
		assertEquals(sgDrama.GAME_FORWARD, sgDrama.dramaState); // @1
		for (int i = 0; i < 20 && sgDrama.dramaState == sgDrama.GAME_FORWARD; i++) {
			tap(400, 240);
			frames(5);
		}
		// @1 ended; the first battle frame hands over to @2
		assertEquals(zPlay.STATE_DRAMA, zPlay.GAMESTATE);
		assertEquals(sgDrama.GAME_CENTER1, sgDrama.dramaState);
		talk();
		assertEquals(zPlay.STATE_PLAY, zPlay.GAMESTATE);
		assertTrue(world.isGuide);
		tap(400, 240); // the "start" marker
		tap(400, 240); // the "end" marker
		assertEquals(2, world.guideIndex);
		for (int k = 0; k < 3; k++) {
			buildMarked(k);
			assertTrue(world.being[12 + k][8]);
		}
		assertEquals(225 - 75 - 50 - 50, world.gameMoney);
		assertEquals(zPlay.STATE_DRAMA, zPlay.GAMESTATE); // @3 after the third tower
		assertEquals(sgDrama.GAME_CENTER2, sgDrama.dramaState);
		talk();
		save("level1-tutorial-towers");

		// the player builds beside the road until the gold reaches 100: dialogue @4, then the upgrade step
		playUntil(() -> zPlay.GAMESTATE == zPlay.STATE_DRAMA, 2);
		assertTrue(world.gameMoney >= 100);
		assertEquals(sgDrama.GAME_CENTER3, sgDrama.dramaState); // @4
		talk();
		assertTrue(world.isGuide);
		assertEquals(5, world.guideIndex);
		sgTower marked = world.hold;
		assertSame(world.towerlist.elementAt(1), marked); // the tower on (13, 8)
		frames(2);
		save("level1-upgrade-step");
		int money = world.gameMoney;
		tap(world.upPos[0] + 25, world.upPos[1] + 25);
		assertFalse(world.isGuide);
		assertEquals(2, marked.towerNowLevel);
		assertEquals(money - 100, world.gameMoney);
	}
}
