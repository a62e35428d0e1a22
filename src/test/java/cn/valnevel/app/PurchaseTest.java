package cn.valnevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** Levels from 4 on ask for the full game, which the billing stand-in refuses; level 3 is never asked. */
public class PurchaseTest extends GameTestBase {
	/** Writes what a Canvas other than the game's shows to target/name.png. */
	protected void save(Canvas c, String name) throws Exception {
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			c.mFrame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** From the level map: the level's preparation, then its attack. */
	protected void attack(int level) throws Exception {
		toFight(level);
		tap(100, 390);
	}

	@Test
	public void levelsFrom4OnAreRefusedUnpaid() throws Exception {
		startSaved(5, 5, false);

		attack(4);
		until(() -> current() instanceof WrapperMain);
		frames(2);
		WrapperMain w = (WrapperMain) current();
		save(w, "purchase");
		assertEquals(zPlay.STATE_LOADING, zPlay.GAMESTATE);
		tap(280, 370); // confirm: the stand-in answers unpaid
		until(() -> zPlay.GAMESTATE == zPlay.STATE_LEVEL); // back on the map, level 4 not played
		frames(3);
		save("purchase-refused");
		assertSame(canvas, current());

		attack(5); // past the point, asks too
		until(() -> current() instanceof WrapperMain);
		frames(2);
		tap(520, 370); // cancel
		until(() -> zPlay.GAMESTATE == zPlay.STATE_LEVEL);
		assertSame(canvas, current());

		attack(3); // starts without a purchase
		until(() -> zPlay.GAMESTATE == zPlay.STATE_DRAMA);
		assertSame(canvas, current());
		assertEquals(3, sgWorld.gameLevel);
	}
}
