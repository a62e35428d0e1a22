package cn.valnevel.lib;

import java.util.Vector;

/**
 * Touch buttons: a tap on a button reaches TargetCanvas as keyPressed and keyReleased of its key
 * code. Where buttons overlap, the one added last takes the tap.
 */
public class cTouch {
	public static GLLib TargetCanvas;
	/** Set by GameCanvas.setTouch: true lets touches reach the canvas's pointer methods instead. */
	public static boolean EnableTouch;
	private static Vector s_btns = new Vector();

	/** rect {x, y, w, h} is given on a screen of w x h, and kept on the 800x480 screen. */
	public static void AddBtn(int w, int h, int[] rect, int type, Object normal, Object focus, int key) {
		s_btns.addElement(new int[] { rect[0] * 800 / w, rect[1] * 480 / h, rect[2] * 800 / w, rect[3] * 480 / h, key });
	}

	public static void ClearBtns() {
		s_btns.removeAllElements();
	}

	public static void PointerPressed(int x, int y) {
		for (int i = s_btns.size() - 1; i >= 0; i--) {
			int[] b = (int[]) s_btns.elementAt(i);
			if (Math_PointInRect(x, y, b)) {
				TargetCanvas.keyPressed(b[4]);
				TargetCanvas.keyReleased(b[4]);
				return;
			}
		}
	}

	public static boolean Math_PointInRect(int x, int y, int[] rect) {
		return cMath.Math_PointInRect(x, y, rect);
	}
}
