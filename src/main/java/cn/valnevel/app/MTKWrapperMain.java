package cn.valnevel.app;

import javax.microedition.lcdui.Displayable;

/**
 * Only the type of MTKWrapper.main, with the payType MTKWrapper.setCanvas(int) sets.
 */
public class MTKWrapperMain extends Displayable {
	public int payType;
}
