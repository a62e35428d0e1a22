/*
 * Sprite constants for seven modules, sixteen frames and two animations, named ANIM_SPLASH and
 * ANIM_ANYKEY.
 */
package cn.valnevel.app;

interface SPLASH {
	
	public static final int NUM_MODULES		= 7;
	public static final int NUM_FRAMES		= 16;
	public static final int NUM_ANIMS		= 2;

	/**
	 * The frame constants cover 0 to 15, one for each frame counted in NUM_FRAMES.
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

	public static final int FRAME_15 = 15; 
	/**
	 * Exactly two animation indices are defined, matching NUM_ANIMS.
	 */
	public static final int ANIM_SPLASH	 	= 0;  
	public static final int ANIM_ANYKEY		= 1;  

}
