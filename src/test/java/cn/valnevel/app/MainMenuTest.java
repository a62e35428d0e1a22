/*
 * Starts the game, passes the title and taps each main-menu item by its grid position. Robolectric
 * shadows capture toasts, started intents and the exit dialog, and the music player is read by
 * reflection. Whole-screen pixel snapshots prove that each item returns to exactly the same menu.
 */
package cn.valnevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The main menu's items, one after another, back at the menu
 * each time: shop and achievement toasts, sound off and on, more games, help and back (BACK key
 * and RSK), About, exit.
 */
public class MainMenuTest extends GameTestBase {
	/** Taps menu item k (MenuDefs order) and lets its anim 1 play until it acts. */
	protected void item(int k) {
		// Items sit in a three-column grid: x = 70 + 230·(k % 3) + 100 and y = 118 + 90·(k / 3) +
		// 32. For k = 4 this gives (400, 240), the centre of the sound area checked below.
		tap(70 + k % 3 * 230 + 100, 118 + k / 3 * 90 + 32);
		frames(10);
	}

	/** How many pixels are near white (text). */
	protected int light(int[] p) {
		int n = 0;
		for (int c : p)
			if ((c >> 16 & 0xff) > 200 && (c >> 8 & 0xff) > 200 && (c & 0xff) > 200)
				n++;
		return n;
	}

	@Test
	public void eachItemActs() throws Exception {
		start();
		toMenu();
		// The full menu snapshot that every returning screen must match pixel for pixel.
		int[] menu = area(0, 0, 800, 480);
		int bg = pixel(20, 20);

		item(2);
		assertEquals("通过第六关之后才能解锁商店系统哦~", ShadowToast.getTextOfLatestToast());
		item(3);
		assertEquals("通过第四关之后才能解锁成就系统哦~", ShadowToast.getTextOfLatestToast());
		// The locked items only show a toast and leave the menu unchanged.
		assertTrue(Arrays.equals(menu, area(0, 0, 800, 480)));

		int[] soundOn = area(300, 208, 200, 64);
		item(4);
		save("menu-sound-off");
		assertFalse(GameCanvas.s_SoundOn);
		assertFalse(music().isPlaying());
		int[] soundOff = area(300, 208, 200, 64);
		assertFalse(Arrays.equals(soundOn, soundOff));
		item(4);
		assertTrue(GameCanvas.s_SoundOn);
		assertTrue(music().isPlaying());
		assertTrue(Arrays.equals(soundOn, area(300, 208, 200, 64)));

		item(5);
		Intent more = shadowOf(app.get()).getNextStartedActivity();
		assertNotNull(more);
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("%URL_MOREGAME%?%CPID%&%CONTENTID%", more.getDataString());

		item(6);
		save("menu-help");
		int[] help = area(0, 0, 800, 480);
		// The help screen's top-left 700×420 area must equal the bg_help asset exactly.
		Bitmap art = BitmapFactory.decodeStream(app.get().getAssets().open("bg_help.png"));
		int[] bgHelp = new int[700 * 420];
		art.getPixels(bgHelp, 0, 700, 0, 0, 700, 420);
		assertTrue(Arrays.equals(bgHelp, area(0, 0, 700, 420)));
		back();
		frames(1);
		assertTrue(Arrays.equals(menu, area(0, 0, 800, 480)));
		item(6);
		assertTrue(Arrays.equals(help, area(0, 0, 800, 480)));
		tap(770, 455);
		frames(1);
		assertTrue(Arrays.equals(menu, area(0, 0, 800, 480)));

		// On the menu this band has no light pixels, so a count above 1000 shows About's text.
		assertEquals(0, light(area(40, 40, 720, 70)));
		item(7);
		save("menu-about");
		assertTrue(light(area(40, 40, 720, 70)) > 1000);
		// The start item's spot shows the plain background, so About replaces the items.
		assertEquals(bg, pixel(170, 150));
		back();
		frames(1);
		assertTrue(Arrays.equals(menu, area(0, 0, 800, 480)));

		item(8);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(ask);
		assertTrue(ask.isShowing());
		assertEquals("确认退出游戏吗?", shadowOf(ask).getMessage().toString());
		// Confirming finishes the activity and clears the static canvas.
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(app.get().isFinishing());
		assertNull(GameMIDlet.s_canvas);
	}
}
