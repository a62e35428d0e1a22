package cn.valnevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Pausing the app stops the menu music and resuming starts it again; resuming during a battle
 * opens the in-game menu. The battle is reached from the menu's start: level 1's dialogues skipped.
 */
public class PauseResumeTest extends GameTestBase {
	@Test
	public void pauseAndResume() throws Exception {
		start();
		toMenu();
		assertNotNull(music());
		assertTrue(music().isPlaying());
		app.pause();
		frames(1);
		assertFalse(music().isPlaying());
		app.resume();
		frames(1);
		assertTrue(music().isPlaying());

		// start: a first game goes straight to level 1's dialogue @1; skipping it plays the battle,
		// whose first frame opens dialogue @2; skipping that too leaves the battle.
		tap(170, 150);
		frames(10);
		assertEquals(5, GameCanvas.getState());
		until(() -> zPlay.GAMESTATE == zPlay.STATE_DRAMA);
		assertEquals(sgDrama.GAME_FORWARD, sgDrama.dramaState);
		frames(5);
		save("play-drama");
		tap(760, 40);
		assertEquals(zPlay.STATE_DRAMA, zPlay.GAMESTATE);
		assertEquals(sgDrama.GAME_CENTER1, sgDrama.dramaState);
		tap(760, 40);
		frames(2);
		assertEquals(zPlay.STATE_PLAY, zPlay.GAMESTATE);
		save("play");

		app.pause();
		frames(1);
		app.resume();
		frames(2);
		save("play-resumed");
		assertEquals(zPlay.STATE_IGM, zPlay.GAMESTATE);
		assertTrue(GameCanvas.IGM.m_visible);
	}
}
