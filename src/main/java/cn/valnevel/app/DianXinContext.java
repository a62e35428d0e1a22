/*
 * Lists two logo image paths and a matching array of image slots, both indexed by the IDX_
 * constants. The method bodies hold no logic: Show and Telecom_paint return true, GetImage and
 * Wraptext return null, TextFitToFixedWidth returns an empty string, and the rest do nothing.
 */
package cn.valnevel.app;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class DianXinContext {
	/**
	 * IDX_MAX sizes Images and equals the entry count of Imgnames, so IDX_ values index both
	 * arrays.
	 */
	public static final int IDX_CPLOGO = 0, IDX_TELECOMLOGO = 1, IDX_MAX = 2;
	public static final String[] Imgnames = {
		"/spg/cp_logo.png",
		"/spg/telecom_logo.png",};
	public static Image Images[] = new Image[IDX_MAX];
	/**
	 * Integer division gives 83 ms per frame, so the real rate is 1000/83, a little over 12 per
	 * second.
	 */
	public static final int FRAME_DT = 1000 / 12;//12 frames per second
	public static final void init(MIDlet mid) {
	}
	private static final void FreeAllImage() {
	}
	private static final void FreeImage(int idx) {
	}
	private static final Image GetImage(int idx) {
		return null;
	}
	public static final boolean Show(Graphics graphics) {
		return true;
	}
	public static final boolean Telecom_paint(Graphics g) {
		return true;
	}
	private static short[] Wraptext(String strText, int maxW, int maxLine) {
		return null;
	}
	private static String TextFitToFixedWidth(String strText, int maxW) {
		return "";
	}
	public static final void doBilling(int billingIndex) {
	}
	public static final void EnterMoreGame() {
	}
}
