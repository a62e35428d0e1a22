/*
 * Static holder for the MIDlet, its game canvas and the WrapperMain screen, used to switch the
 * current Display between the game canvas and main. init stores all three and sets the flag that
 * the payType overload checks.
 */
package cn.valnevel.app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

public class SCWrapper {
	
	private static boolean inited = false;
	public static Canvas display;
	public static GameMIDlet mid;
	public static WrapperMain main;
	public static WrapperInfo info;
	
	public static void init(GameMIDlet m, Canvas d, WrapperMain main) {
		SCWrapper.mid = m;
		SCWrapper.display = d;
		SCWrapper.main = main;
		SCWrapper.inited = true;
	}

	/**
	 * Makes the canvas stored by init the current display.
	 */
	public static void setCanvas() {
		Display.getDisplay(SCWrapper.mid).setCurrent(SCWrapper.display);
	}
	/**
	 * Does nothing before init. Otherwise it shows main and then stores payType on it.
	 */
	public static void setCanvas(int payType) {
		if(SCWrapper.inited) {
			Display.getDisplay(SCWrapper.mid).setCurrent(SCWrapper.main);
			SCWrapper.main.payType = payType;
		}
	}
}
