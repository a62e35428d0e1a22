package cn.valnevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import cn.cmgame.billing.api.GameInterface;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.Test;

/** J15: with the billing stand-in set to paid, the purchase at level 4 lets the level be played. */
public class PurchasePaidTest extends GameTestBase {
	protected Displayable current() {
		return Display.getDisplay(app.get()).getCurrent();
	}

	@Test
	public void level4IsPlayedWhenPaid() throws Exception {
		GameInterface.paid = true;
		start();
		frames(3);
		GameCanvas.isFirstGame = false;
		GameCanvas.isGuide = false;
		GameCanvas.roleSum = 5;
		GameCanvas.gameLevelNum = 4;
		GameCanvas.HighScore_Save();
		tap(400, 240);
		frames(2);
		tap(170, 150);
		frames(10);
		until(() -> zPlay.GAMESTATE == zPlay.STATE_LEVEL);
		tap(400, 423); // level 4
		tap(240, 360);
		until(() -> zPlay.GAMESTATE == zPlay.STATE_FIGHT);
		frames(3);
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
