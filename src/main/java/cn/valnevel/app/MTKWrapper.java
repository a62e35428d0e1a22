/*
 * Keeps static references to the MIDlet, the game canvas and a control screen, and switches the
 * MIDlet's display between them. init must run before either setCanvas call, because both read the
 * stored MIDlet.
 */
package cn.valnevel.app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MTKWrapper {

	public static MIDlet mid;
	public static Canvas display;
	public static MTKWrapperMain main;
	
	/**
	 * Stays false until init runs, so setCanvas(int) does nothing before that.
	 */
	private static boolean inited = false;

	public static void init(MIDlet m, Canvas c, MTKWrapperMain mm) {
		mid = m;
		display = c;
		main = mm;

		inited = true;
	}

	// 切换回游戏
	public static void setCanvas() {
		Display.getDisplay(mid).setCurrent(display);
	}

	// 切换总控
	public static void setCanvas(int payType) {
		if (inited) {
			Display.getDisplay(mid).setCurrent(main);
			main.payType = payType;
		}
	}

}
