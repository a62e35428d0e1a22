package cn.valnevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** Level 2's preparation tutorial, from its first dialogue to the attack and level 2's dialogue. */
public class FightGuideTest extends GameTestBase {
	@Test
	public void level2TutorialLeadsToTheAttack() throws Exception {
		startSaved(2, 4, true); // after level 1 is won: level 2 open, four generals, the tutorial to come
		toFight(2);
		save("guide-0");
		int box = pixel(450, 250); // the adviser's dialogue box
		zPlay play = GameCanvas.Play;
		assertEquals(3, play.selectCount);
		// each dialogue waits for a tap anywhere, each task for a tap on its target only
		int[][] taps = { { 400, 240 }, { 530, 280 }, { 400, 240 }, { 100, 220 }, { 400, 240 }, { 100, 295 }, { 400, 240 } };
		for (int i = 0; i < taps.length; i++) {
			if (i % 2 == 1) {
				tap(650, 420); // beside the target
				frames(3);
				assertEquals(i, play.guideIndex);
				assertNotEquals(box, pixel(450, 250));
			}
			tap(taps[i][0], taps[i][1]);
			frames(10);
			save("guide-" + (i + 1));
			assertEquals(i + 1, play.guideIndex);
			assertEquals(i % 2 == 1, box == pixel(450, 250));
		}
		assertEquals(4, play.selectCount); // cell 3 was taken
		assertFalse(GameCanvas.isGuide);
		tap(100, 410); // all-out attack, low in its 80 px button
		until(() -> zPlay.GAMESTATE == zPlay.STATE_DRAMA);
		frames(3);
		save("guide-drama");
		assertEquals(2, sgWorld.gameLevel);
	}
}
