package cn.valnevel.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.valnevel.app.Sanguodefense.JoinGame;
import cn.valnevel.lib.zSoundPlayer;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the game as Android does (JoinGame), drives its frames and taps, and reads its screen. */
@RunWith(MidpTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<JoinGame> app;
	protected GameCanvas canvas;

	protected void start() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo()); // sounds load and play
		app = Robolectric.buildActivity(JoinGame.class).setup();
		canvas = GameMIDlet.s_canvas;
	}

	/** Saved progress as the game writes it: levels 1 to open unlocked, generals of them, the level-2 tutorial to come or not. */
	protected void saveProgress(int open, int generals, boolean guide) {
		GameCanvas.isFirstGame = false;
		GameCanvas.isGuide = guide;
		GameCanvas.roleSum = generals;
		GameCanvas.gameLevelNum = open;
		GameCanvas.HighScore_Save();
	}

	/** The game started with saved progress (saveProgress), the title passed and start chosen: the level map. */
	protected void startSaved(int open, int generals, boolean guide) throws InterruptedException {
		start();
		frames(3);
		saveProgress(open, generals, guide);
		toMenu();
		toLevelMap();
	}

	/** The title passed with a tap: the main menu. */
	protected void toMenu() {
		frames(3);
		tap(400, 240);
		frames(2);
	}

	/** From the main menu, start: a saved game goes to the level map. */
	protected void toLevelMap() throws InterruptedException {
		tap(170, 150);
		frames(10);
		until(() -> zPlay.GAMESTATE == zPlay.STATE_LEVEL);
	}

	/** From the level map, the level's marker and ENTER: its preparation screen. */
	protected void toFight(int level) throws Exception {
		Field f = zPlay.class.getDeclaredField("chessPos");
		f.setAccessible(true);
		int[] marker = ((int[][]) f.get(null))[level - 1];
		tap(marker[0], marker[1]);
		tap(240, 360);
		until(() -> zPlay.GAMESTATE == zPlay.STATE_FIGHT);
		frames(3);
	}

	/** From the preparation screen, the attack and the opening dialogue skipped: the battle, its road arrows out. */
	protected void toBattle() throws InterruptedException {
		tap(100, 390);
		until(() -> zPlay.GAMESTATE == zPlay.STATE_DRAMA);
		tap(760, 40);
		until(() -> zPlay.GAMESTATE == zPlay.STATE_PLAY && zPlay.myWorld.actorlist.size() > 0);
	}

	/** What the display shows: the game's canvas or another screen (the purchase). */
	protected Displayable current() {
		return Display.getDisplay(app.get()).getCurrent();
	}

	@After
	public void finish() {
		if (app != null)
			app.pause().stop().destroy();
	}

	/** Runs what the main thread has pending, then n frames of the game loop's paint. */
	protected void frames(int n) {
		for (int i = 0; i < n; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			canvas.repaint();
			canvas.serviceRepaints();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs frames until c holds, letting the game's own threads (loading) run between them. */
	protected void until(BooleanSupplier c) throws InterruptedException {
		for (int i = 0; i < 2000 && !c.getAsBoolean(); i++) {
			frames(1);
			Thread.sleep(2);
		}
		if (!c.getAsBoolean())
			throw new AssertionError("condition not reached");
	}

	protected View screen() {
		return ((ViewGroup) app.get().findViewById(android.R.id.content)).getChildAt(0);
	}

	protected void touch(int action, int x, int y) {
		View v = screen();
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x * v.getWidth() / 800f, y * v.getHeight() / 480f, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	/** A tap at (x, y) on the 800x480 screen, then a frame. */
	protected void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	/** A press at (x0, y0), a drag in steps to (x1, y1) and a release there, a frame after each. */
	protected void drag(int x0, int y0, int x1, int y1) {
		touch(MotionEvent.ACTION_DOWN, x0, y0);
		frames(1);
		for (int i = 1; i <= 4; i++) {
			touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x1, y1);
		frames(1);
	}

	/** Android's BACK key, which the game gets as 4. */
	protected void back() {
		app.get().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		app.get().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
		frames(1);
	}

	/** The frame's pixels in a rectangle, to compare two moments. */
	protected int[] area(int x, int y, int w, int h) {
		int[] p = new int[w * h];
		canvas.mFrame.getPixels(p, 0, w, x, y, w, h);
		return p;
	}

	/** The menu music's player. */
	protected MediaPlayer music() throws Exception {
		Field f = zSoundPlayer.class.getDeclaredField("m_player");
		f.setAccessible(true);
		return (MediaPlayer) f.get(GameCanvas.m_soundPlayer);
	}

	protected int pixel(int x, int y) {
		return canvas.mFrame.getPixel(x, y);
	}

	protected void save(String name) throws Exception {
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			canvas.mFrame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
