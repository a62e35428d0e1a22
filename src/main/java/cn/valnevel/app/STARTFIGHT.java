/*
 * Sprite constants for fourteen modules, fifteen frames and a single animation.
 */
package cn.valnevel.app;

interface STARTFIGHT {
	
	public static final int NUM_MODULES		= 14;
	public static final int NUM_FRAMES		= 15;
	public static final int NUM_ANIMS		= 1;

	/**
	 * The frame constants run from 0 to 14, so FRAME_n equals n for every frame in NUM_FRAMES.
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
	public static final int FRAME_10 = 10; 
	public static final int FRAME_11 = 11; 
	public static final int FRAME_12 = 12; 
	public static final int FRAME_13 = 13; 
	public static final int FRAME_14 = 14; 
	/**
	 * ANIM_0 is the only animation index, because NUM_ANIMS is 1.
	 */
	public static final int ANIM_0	 = 0;  

}
