package cn.valnevel.app;

import cn.valnevel.lib.cMath;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The purchase screen: the charge's text from Billing.ini (game name, SP name, SP tel) and two
 * controls, confirm (tap or -6) and cancel (tap, -7 or BACK). payType is the charge's position in
 * Billing.ini, set by SCWrapper.setCanvas(int). It answers once.
 */
public class WrapperMain extends Canvas {
	public int payType;
	private boolean answered;

	private static final int[] CONFIRM_RECT = { 200, 340, 160, 60 };
	private static final int[] CANCEL_RECT = { 440, 340, 160, 60 };

	public void showNotify() {
		repaint();
	}

	protected void paint(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, 800, 480);
		g.setColor(0xffffff);
		String[] info = SCContext.handle.getBillingSPInfo();
		for (int i = 0; i < info.length; i++) {
			g.drawString(info[i], 400, 100 + i * 60, Graphics.HCENTER | Graphics.TOP);
		}
		DrawButton(g, CONFIRM_RECT, "确认");
		DrawButton(g, CANCEL_RECT, "取消");
	}

	private static void DrawButton(Graphics g, int[] rect, String text) {
		g.drawRect(rect[0], rect[1], rect[2], rect[3]);
		g.drawString(text, rect[0] + (rect[2] >> 1), rect[1] + (rect[3] >> 1),
				Graphics.HCENTER | Graphics.VCENTER);
	}

	public void keyPressed(int keyCode) {
		switch (keyCode) {
		case -6:
			Answer(true);
			break;
		case -7:
		case 4:
			Answer(false);
			break;
		}
	}

	public void pointerPressed(int x, int y) {
		if (cMath.Math_PointInRect(x, y, CONFIRM_RECT)) {
			Answer(true);
		} else if (cMath.Math_PointInRect(x, y, CANCEL_RECT)) {
			Answer(false);
		}
	}

	/**
	 * Confirm sends the charge to the billing SDK; cancel is a failed charge.
	 */
	private void Answer(boolean confirm) {
		if (answered) {
			return;
		}
		answered = true;
		if (confirm) {
			SCContext.handle.doBilling(payType);
		} else {
			SCContext.handle.BillingFail(payType);
		}
	}
}
