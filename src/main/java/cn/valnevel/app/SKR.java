/*
 * Sprite constants for three modules, two frames and two animations, each with a normal and a
 * focus index.
 */
package cn.valnevel.app;

interface SKR {
	
	public static final int NUM_MODULES		= 3;
	
	public static final int NUM_FRAMES		= 2;
	public static final int NUM_ANIMS		= 2;

	public static final int FRAME_NORMAL	 = 0;
	public static final int FRAME_FOCUS	     = 1;  
	public static final int ANIM_NORMAL	     = 0;  
	public static final int ANIM_FOCUS 		 = 1; 

}
