package cn.valnevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/**
 * Level 1 won by towers built as a player builds them; its stars and the next level are saved
 * in RMS "SGTD", NEXT leads to level 2, and a restarted app loads the progress back.
 */
public class WinTest extends Level1Play {
	@Test
	public void aWinIsSavedAndLoadedAfterARestart() throws Exception {
		tutorialTowers();
		playUntil(() -> world.isEnd, SITES.length);
		assertTrue(world.isWin);
		int life = world.gameBaseLife;
		int stars = life == 50 ? 3 : life > 25 ? 2 : 1;
		assertEquals(2, GameCanvas.gameLevelNum);
		assertEquals(stars, GameCanvas.LEVELSTAR[0]);
		frames(80); // the pass screen spins in, then its stars land
		save("level1-won");
		assertEquals(0xFFC03020, pixel(330, 110)); // the red "won" title
		RecordStore rs = RecordStore.openRecordStore("SGTD", false);
		assertEquals(128, rs.getRecord(1).length);
		rs.closeRecordStore();

		tap(408, 402); // NEXT: the closing dialogue @5, then level 2's preparation
		assertEquals(sgDrama.GAME_AFTER, sgDrama.dramaState);
		tap(760, 40);
		until(() -> zPlay.GAMESTATE == zPlay.STATE_FIGHT);
		assertEquals(2, GameCanvas.Play.levelNumber);
		tap(770, 455); // its RSK: the level map, whose RSK is the main menu
		until(() -> zPlay.GAMESTATE == zPlay.STATE_LEVEL);
		tap(770, 455);
		frames(5);
		assertEquals(4, GameCanvas.getState());
		// the app is closed and started again; the progress must come back from RMS, not from memory, so the
		// statics a new process would start with are set back first
		app.pause().stop().destroy();
		GameCanvas.gameLevelNum = 1;
		GameCanvas.LEVELSTAR[0] = 0;
		GameCanvas.isFirstGame = true;
		GameCanvas.s_GS_Donot_Direct_Use_This = 3;
		zMainMenuTouch.PressAnyKeyPassed = false;
		start();
		frames(3);
		assertEquals(2, GameCanvas.gameLevelNum);
		assertEquals(stars, GameCanvas.LEVELSTAR[0]);
		assertFalse(GameCanvas.isFirstGame);
		tap(400, 240);
		frames(3);
		tap(170, 150); // start: no longer the first game, so the level map
		frames(10);
		until(() -> zPlay.GAMESTATE == zPlay.STATE_LEVEL);
		frames(5);
		save("restarted-level-map");
		assertEquals(0xFFD04030, pixel(560, 420)); // level 2's marker is on the map
	}
}
