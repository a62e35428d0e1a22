package cn.valnevel.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.valnevel.app.Sanguodefense.JoinGame;

import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the game as Android does (JoinGame), drives its frames and taps, and reads its screen. */
@RunWith(MidpTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<JoinGame> app;
	protected GameCanvas canvas;

	protected void start() {
		app = Robolectric.buildActivity(JoinGame.class).setup();
		canvas = GameMIDlet.s_canvas;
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

	protected int pixel(int x, int y) {
		return canvas.mFrame.getPixel(x, y);
	}

	protected void save(String name) throws Exception {
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			canvas.mFrame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
