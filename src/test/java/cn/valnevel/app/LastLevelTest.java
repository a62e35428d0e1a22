package cn.valnevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import cn.cmgame.billing.api.GameInterface;

import org.junit.Test;

/** After level 15, the last, is won, NEXT and its closing dialogue end on the level map. */
public class LastLevelTest extends GameTestBase {
	@Test
	public void nextAfterTheLastLevelShowsTheLevelMap() throws Exception {
		GameInterface.paid = true; // levels from 4 on are the full game's
		startSaved(15, 5, false);
		toFight(15);
		tap(100, 390);
		until(() -> current() instanceof WrapperMain);
		tap(280, 370); // the purchase confirmed
		until(() -> zPlay.GAMESTATE == zPlay.STATE_DRAMA);
		tap(760, 40);
		until(() -> zPlay.GAMESTATE == zPlay.STATE_PLAY && zPlay.myWorld.actorlist.size() > 0);
		sgWorld world = zPlay.myWorld; // the last wave cleared, as the world's update ends it
		world.isEnd = true;
		world.isWin = true;
		world.initGameOver(true);
		frames(80);
		tap(408, 402); // NEXT: the closing dialogue, skipped
		assertEquals(sgDrama.GAME_AFTER, sgDrama.dramaState);
		tap(760, 40);
		until(() -> zPlay.GAMESTATE == zPlay.STATE_LEVEL);
		frames(20);
		save("last-level-next");
		assertEquals(zPlay.STATE_LEVEL, zPlay.GAMESTATE);
		assertFalse(zPlay.isEnterNext);
		assertEquals(15, GameCanvas.gameLevelNum);
		assertNotEquals(pixel(400, 300), pixel(650, 444)); // level 1's marker
		assertEquals(0xFFF0E040, pixel(636, 84)); // the sword stands on level 15's, the newest
	}
}
