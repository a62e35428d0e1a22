/*
 * Sprite constants with four modules, frames and animations, where the animation indices are named
 * ANIM_SELL, ANIM_UP, ANIM_NOUP and ANIM_UPMAX.
 */
package cn.valnevel.app;

interface SELLUP {
	
	public static final int NUM_MODULES		= 4;
	public static final int NUM_FRAMES		= 4;
	public static final int NUM_ANIMS		= 4;

	public static final int FRAME_0	 = 0;  
	public static final int FRAME_1	 = 1;  
	public static final int FRAME_2	 = 2;  
	public static final int FRAME_3	 = 3;  
	
	/**
	 * The animation indices run from 0 to 3, matching NUM_ANIMS.
	 */
	public static final int ANIM_SELL	 = 0;  
	public static final int ANIM_UP		 = 1;  
	public static final int ANIM_NOUP	 = 2;  
	public static final int ANIM_UPMAX	 = 3;  

}
