/*
 * Sprite constants for ten modules, ten frames and seven named animations.
 */
package cn.valnevel.app;

interface TEACH {
	
	public static final int NUM_MODULES		= 10;
	public static final int NUM_FRAMES		= 10;
	public static final int NUM_ANIMS		= 7;

	/**
	 * The frame constants run from 0 to 9, matching NUM_FRAMES.
	 */
	public static final int FRAME_0	 = 0;  
	public static final int FRAME_1	 = 1;  
	public static final int FRAME_2	 = 2;  
	public static final int FRAME_3	 = 3;  
	public static final int FRAME_4	 = 4;  
	public static final int FRAME_5	 = 5;  
	public static final int FRAME_6	 = 6;  
	public static final int FRAME_7	 = 7;  
	public static final int FRAME_8	 = 8;  
	public static final int FRAME_9	 = 9;  

	/**
	 * The animation indices run from 0 to 6, matching NUM_ANIMS, and ANIM_CURRENT takes index 0.
	 */
	public static final int ANIM_CURRENT	 = 0;  
	public static final int ANIM_HANDLEFT	 = 1;  
	public static final int ANIM_HANDRIGHT	 = 2;  
	public static final int ANIM_TEXT_START	 = 3;  
	public static final int ANIM_TEXT_END	 = 4;  
	public static final int ANIM_TEXT_ADDTOWER	 = 5; 
	public static final int ANIM_LITTLE	 = 6; 

}
