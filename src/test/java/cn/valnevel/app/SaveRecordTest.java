package cn.valnevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.valnevel.app.Sanguodefense.JoinGame;
import cn.valnevel.io.zRMS;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The save record "SGTD": a missing or cut record gives a new game. */
@org.junit.runner.RunWith(MidpTestRunner.class)
public class SaveRecordTest {
	@Test
	public void aMissingOrCutRecordGivesANewGame() throws Exception {
		Robolectric.buildActivity(JoinGame.class).create(); // the app's storage, without starting the game

		GameCanvas.HighScore_Load();
		assertTrue(GameCanvas.isFirstGame && GameCanvas.isGuide);
		assertEquals(1, GameCanvas.gameLevelNum);
		assertEquals(3, GameCanvas.roleSum);

		GameCanvas.isFirstGame = GameCanvas.isGuide = false;
		GameCanvas.gameLevelNum = 7;
		zRMS.Rms_Write("SGTD", new byte[] { 0, 0, 0, 0, 0, 9 }); // cut short before gameLevelNum
		GameCanvas.HighScore_Load();
		assertTrue(GameCanvas.isFirstGame && GameCanvas.isGuide);
		assertEquals(1, GameCanvas.gameLevelNum);
		assertEquals(3, GameCanvas.roleSum);
	}
}
