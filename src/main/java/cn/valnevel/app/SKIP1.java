/*
 * Sprite constants for three modules, two frames and two animations, named ANIM_NORMAL and
 * ANIM_FOCUS.
 */
package cn.valnevel.app;

interface SKIP1 {
	
	public static final int NUM_MODULES		= 3;
	public static final int NUM_FRAMES		= 2;
	public static final int NUM_ANIMS		= 2;

	public static final int FRAME_0	 = 0;  
	public static final int FRAME_1	 = 1;  
	public static final int ANIM_NORMAL	 = 0;  
	public static final int ANIM_FOCUS = 1; 

}
