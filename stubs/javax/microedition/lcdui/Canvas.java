// Stand-in for the MIDP-on-Android layer: a MIDP Canvas shown by an Android View. The game paints an
// 800x480 frame that the View scales to fit; touches come back in 800x480 coordinates and Android's
// BACK key as 4. Paint, key and pointer events run on Android's main thread.
package javax.microedition.lcdui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public abstract class Canvas extends Displayable {
	public static final int KEY_NUM0 = 48, KEY_NUM4 = 52, KEY_NUM6 = 54;
	public static final int WIDTH = 800, HEIGHT = 480;

	public Bitmap mFrame = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
	private Graphics mGraphics = new Graphics(new android.graphics.Canvas(mFrame));
	private Handler mHandler = new Handler(Looper.getMainLooper());
	private View mView;
	private boolean mPending;

	private final Runnable mPaint = new Runnable() {
		public void run() {
			synchronized (Canvas.this) {
				if (!mPending)
					return;
				mPending = false;
			}
			paint(mGraphics);
			if (mView != null)
				mView.invalidate();
			synchronized (Canvas.this) {
				Canvas.this.notifyAll();
			}
		}
	};

	protected abstract void paint(Graphics g);

	public int getWidth() {
		return WIDTH;
	}

	public int getHeight() {
		return HEIGHT;
	}

	public final void repaint() {
		synchronized (this) {
			if (mPending)
				return;
			mPending = true;
		}
		mHandler.post(mPaint);
	}

	/** Waits until the pending paint has run; on the main thread it runs it at once. */
	public final void serviceRepaints() {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			mPaint.run();
			return;
		}
		synchronized (this) {
			while (mPending) {
				try {
					wait();
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

	public void keyPressed(int keyCode) {
	}

	public void keyReleased(int keyCode) {
	}

	public void pointerPressed(int x, int y) {
	}

	public void pointerDragged(int x, int y) {
	}

	public void pointerReleased(int x, int y) {
	}

	public void showNotify() {
	}

	public void hideNotify() {
	}

	/** A touch in 800x480 coordinates; action is MotionEvent's ACTION_DOWN, ACTION_MOVE or ACTION_UP. */
	protected void touchEvent(int action, int x, int y) {
		if (action == MotionEvent.ACTION_DOWN)
			pointerPressed(x, y);
		else if (action == MotionEvent.ACTION_MOVE)
			pointerDragged(x, y);
		else if (action == MotionEvent.ACTION_UP)
			pointerReleased(x, y);
	}

	View getView(Context c) {
		if (mView == null) {
			mView = new View(c) {
				private Rect mDst = new Rect();

				protected void onDraw(android.graphics.Canvas canvas) {
					mDst.set(0, 0, getWidth(), getHeight());
					canvas.drawBitmap(mFrame, null, mDst, null);
				}

				public boolean onTouchEvent(MotionEvent e) {
					touchEvent(e.getActionMasked(), (int) (e.getX() * WIDTH / Math.max(1, getWidth())),
							(int) (e.getY() * HEIGHT / Math.max(1, getHeight())));
					return true;
				}

				public boolean onKeyDown(int keyCode, KeyEvent e) {
					int k = midpKey(keyCode);
					if (k == 0)
						return super.onKeyDown(keyCode, e);
					keyPressed(k);
					return true;
				}

				public boolean onKeyUp(int keyCode, KeyEvent e) {
					int k = midpKey(keyCode);
					if (k == 0)
						return super.onKeyUp(keyCode, e);
					keyReleased(k);
					return true;
				}
			};
			mView.setFocusableInTouchMode(true);
		}
		return mView;
	}

	private static int midpKey(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return 4;
		if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9)
			return KEY_NUM0 + keyCode - KeyEvent.KEYCODE_0;
		return 0;
	}
}
