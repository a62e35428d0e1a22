package cn.valnevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Level 2's preparation screen: tabs, generals in and out, the attack only with every slot filled. */
public class FightTest extends GameTestBase {
	@Test
	public void preparationTabsGeneralsAndAttack() throws Exception {
		startSaved(3, 5, false); // after level 2 is won: five generals for level 2's four slots
		toFight(2);
		frames(7);
		save("fight");
		zPlay play = GameCanvas.Play;
		assertEquals(4, play.selectCount); // slots filled with generals 0-3
		int face = pixel(320, 280), lastSlot = pixel(533, 170), content = pixel(500, 330), tip = pixel(400, 240);

		tap(100, 220); // enemy info
		frames(10);
		save("fight-enemy");
		assertNotEquals(face, pixel(320, 280));
		int enemy = pixel(500, 330);
		tap(100, 295); // advice: the small map
		frames(10);
		save("fight-advice");
		assertNotEquals(enemy, pixel(500, 330));
		tap(100, 145); // back to the generals
		frames(10);
		assertEquals(face, pixel(320, 280));
		assertEquals(content, pixel(500, 330));

		tap(320, 280); // general 0 out: a slot empties
		frames(3);
		assertEquals(3, play.selectCount);
		assertNull(play.roleAnimPlayers[3]); // the slot's player is not left behind
		assertNotEquals(lastSlot, pixel(533, 170));
		assertEquals(tip, pixel(400, 240));
		tap(100, 390); // no attack with a slot empty: the tip says so
		frames(3);
		save("fight-empty");
		assertNotEquals(tip, pixel(400, 240));
		frames(40);
		assertEquals(zPlay.STATE_FIGHT, zPlay.GAMESTATE);
		tap(600, 280); // general 4 in
		frames(3);
		assertEquals(4, play.selectCount);
		assertEquals(4, play.selectRoleId[3]);
		tap(100, 390);
		until(() -> zPlay.GAMESTATE == zPlay.STATE_DRAMA);
		assertEquals(2, sgWorld.gameLevel);
	}
}
