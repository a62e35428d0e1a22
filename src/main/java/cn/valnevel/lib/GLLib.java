package cn.valnevel.lib;

import android.app.Activity;
import android.view.MotionEvent;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

/**
 * The game canvas base. run() is the game loop: OnTick, then a paint that calls OnPaint with the
 * static Graphics g, at a steady frame rate. While cTouch.EnableTouch is false a tap goes to the
 * cTouch button under it; while it is true touches reach pointerPressed/Released/Dragged.
 */
public abstract class GLLib extends Canvas implements Runnable {
	public static final int FRAME_DT = 1000 / 20;
	public static Graphics g;
	private static int s_alphaColor;
	private Activity m_midlet;
	private boolean m_hidden = true;

	public GLLib(Object midlet, Object display) {
		m_midlet = (Activity) midlet;
		((Display) display).setCurrent(this);
	}

	public abstract void OnTick() throws Exception;

	public abstract void OnPaint() throws Exception;

	public abstract void OnPaintPause() throws Exception;

	public abstract void OnResume();

	public void run() {
		while (!m_midlet.isFinishing()) {
			long t = System.currentTimeMillis();
			try {
				OnTick();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (!m_hidden) {
				repaint();
				serviceRepaints();
			}
			try {
				Thread.sleep(Math.max(1, FRAME_DT - (System.currentTimeMillis() - t)));
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	protected void paint(Graphics gr) {
		g = gr;
		try {
			OnPaint();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showNotify() {
		if (m_hidden) {
			m_hidden = false;
			OnResume();
		}
	}

	public void hideNotify() {
		m_hidden = true;
	}

	protected void touchEvent(int action, int x, int y) {
		if (cTouch.EnableTouch)
			super.touchEvent(action, x, y);
		else if (action == MotionEvent.ACTION_DOWN)
			cTouch.PointerPressed(x, y);
	}

	public static void SetColor(int rgb) {
		g.setColor(rgb);
	}

	public static void FillRect(int x, int y, int w, int h) {
		g.fillRect(x, y, w, h);
	}

	public static void SetClip(int x, int y, int w, int h) {
		g.setClip(x, y, w, h);
	}

	public static void AlphaRect_SetColor(int argb) {
		s_alphaColor = argb;
	}

	public static void AlphaRect_Draw(Graphics gr, int x, int y, int w, int h) {
		gr.setARGBColor(s_alphaColor);
		gr.fillRect(x, y, w, h);
	}
}
