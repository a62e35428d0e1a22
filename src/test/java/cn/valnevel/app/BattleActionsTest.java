package cn.valnevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;

/**
 * The other battle actions, on level 2 with Zhuge Liang in the last slot: pause, the sound
 * button, zoom in and out, scrolling, and his skill cast on the road.
 */
public class BattleActionsTest extends GameTestBase {
	/** Holds a press on (x, y) and moves inside it n times. */
	protected void hold(int x, int y, int n) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		for (int i = 0; i < n; i++)
			touch(MotionEvent.ACTION_MOVE, x, y + i % 2);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	@Test
	public void pauseSoundZoomScrollAndSkill() throws Exception {
		startSaved(3, 5, false);
		toFight(2);
		tap(320, 280); // Liu Bei out
		tap(600, 280); // Zhuge Liang in, in slot 3
		toBattle();
		sgWorld world = zPlay.myWorld;

		tap(520, 40); // pause: the world stands still
		assertTrue(sgWorld.gamePause);
		sgObject arrow = (sgObject) world.actorlist.lastElement();
		int x = arrow.objPosX;
		frames(20);
		assertEquals(x, arrow.objPosX);
		tap(520, 40);
		assertFalse(sgWorld.gamePause);

		tap(610, 40); // the sound button
		assertFalse(GameCanvas.s_SoundOn);
		tap(610, 40);
		assertTrue(GameCanvas.s_SoundOn);

		int width = world.MAXSCRW;
		hold(25, 100, 40); // zoom in, a step a move, up to 100 %
		assertTrue(world.MAXSCRW > width);
		drag(400, 300, 200, 200); // the map scrolls with the finger, within its bounds
		assertTrue(world.screenX > 30 && world.screenX <= world.MAXSCRW);

		int money = world.gameMoney;
		drag(775, 240, 352 - world.screenX, 224 - world.screenY); // the skill onto road tile (5, 3)
		frames(2);
		save("battle-skill");
		assertEquals(money - 50, world.gameMoney);
		assertTrue(world.towerCoolCount[3] > 590); // his 600-update cooldown has begun
		sgSkill skill = (sgSkill) world.towerlist.lastElement();
		until(() -> skill.isEnd); // the sweep ends as it passes him, however far the map is scrolled:
		assertTrue(skill.boomCount * 30 <= skill.skillWidth * 3 / 2 + 60); // 1.5 widths in 30 px steps, each adding explosions
		until(() -> !world.towerlist.contains(skill)); // its explosions over, the skill goes

		hold(25, 175, 40); // zoom out, down to 63 %
		assertEquals(width, world.MAXSCRW);
	}
}
