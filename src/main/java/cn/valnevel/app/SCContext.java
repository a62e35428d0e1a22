package cn.valnevel.app;

import javax.microedition.lcdui.Graphics;

/**
 * The SC front: the purchase at a level's start (Billing.ini through SCBilling, shown by
 * SCWrapper), the About page, more games and exit.
 */
public class SCContext {
	public static SCBilling handle;

	/**
	 * The player's answer to the purchase shown: 0 none yet, 1 paid, 2 not paid.
	 */
	private static int answer;
	private static final Object answerLock = new Object();

	private static final int ABOUT_X = 40, ABOUT_Y = 40, ABOUT_W = 720;
	private static String aboutText;

	public static void init(GameMIDlet mid) {
		handle = new SCBilling();
		handle.LoadIni();
		handle.bought = new boolean[handle.BILLING_POINT.length];
	}

	public static boolean isSoundOn() {
		return true;
	}

	/**
	 * Runs on zPlay's loading thread, from sgWorld's constructor, after sgWorld.gameLevel is set.
	 * A charge of function in Billing.ini is asked from its point on: when the level is at or past
	 * that point and the charge isn't bought, it shows WrapperMain and waits for the answer; the
	 * loading screen stays meanwhile. Paid: the loading goes on and the level plays. Not paid: once
	 * the loading thread has ended, the level is unloaded and the level map loaded, the way the
	 * game-over "level" button does it.
	 */
	public static void doBilling(int function) {
		int i = handle.BILLING_POINT.length - 1;
		while (i >= 0 && (handle.BILLING_FUNCTION[i] != function
				|| handle.BILLING_POINT[i] > sgWorld.gameLevel || handle.bought[i])) {
			i--;
		}
		if (i < 0) {
			return;
		}
		synchronized (answerLock) {
			answer = 0;
			SCWrapper.init(GameMIDlet.s_this, GameMIDlet.s_canvas, new WrapperMain());
			SCWrapper.setCanvas(i);
			while (answer == 0) {
				try {
					answerLock.wait();
				} catch (InterruptedException e) {
					answer = 2;
				}
			}
		}
		if (answer == 1) {
			return;
		}
		final Thread loader = Thread.currentThread();
		new Thread() {
			public void run() {
				try {
					loader.join();
				} catch (InterruptedException e) {
				}
				zPlay.setLoadingState(zPlay.STATE_LEVEL);
			}
		}.start();
	}

	/**
	 * SCBilling's BillingSuccess / BillingFail: wakes doBilling.
	 */
	public static void OnBillingAnswer(boolean paid) {
		synchronized (answerLock) {
			answer = paid ? 1 : 2;
			answerLock.notifyAll();
		}
	}

	/**
	 * The main menu's About page: SCBillingData.ABOUT_INFO, a line at each "\n", each fitted to
	 * the screen's width.
	 */
	public static void AboutPaint(Graphics g) {
		if (aboutText == null) {
			String[] lines = SCBillingData.ABOUT_INFO.split("\n");
			aboutText = "";
			for (int i = 0; i < lines.length; i++) {
				aboutText += (i > 0 ? "\n" : "")
						+ GameCanvas.MainFont.TextFitToFixedWidth(lines[i], ABOUT_W);
			}
		}
		GameCanvas.MainFont.SetBitmapFontColor(0xffffff);
		GameCanvas.MainFont.DrawString(g, aboutText, ABOUT_X, ABOUT_Y, 0);
	}

	/**
	 * The more-games page, with GameCanvas's URL for it (state 9).
	 */
	public static void EnterMoreGame() {
		try {
			GameMIDlet.s_this.platformRequest("%URL_MOREGAME%?%CPID%&%CONTENTID%");
		} catch (Exception e) {
		}
	}

	/**
	 * Asks with the main menu's quitConfirm; on 是 its OnDistoryApp calls destroyApp(true).
	 */
	public static void exit() {
		GameCanvas.mainMenu.quitConfirm(GameMIDlet.s_this);
	}
}
