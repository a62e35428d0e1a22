package cn.valnevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import cn.cmgame.billing.api.GameInterface;

import org.junit.Test;

/** With the billing stand-in set to paid, the purchase at level 4 lets the level be played. */
public class PurchasePaidTest extends GameTestBase {
	@Test
	public void level4IsPlayedWhenPaid() throws Exception {
		GameInterface.paid = true;
		startSaved(4, 5, false);
		toFight(4);
		tap(100, 390);
		until(() -> current() instanceof WrapperMain);
		frames(2);
		tap(280, 370); // confirm: paid
		until(() -> zPlay.GAMESTATE == zPlay.STATE_DRAMA);
		assertSame(canvas, current());
		tap(760, 40); // skip the dialogue
		until(() -> zPlay.GAMESTATE == zPlay.STATE_PLAY && zPlay.myWorld.actorlist.size() > 0);
		save("purchase-paid");
		assertEquals(4, sgWorld.gameLevel);
	}
}
