/*
 * Sprite constants for twelve modules, twelve frames and twelve animations, each given an index
 * from 0 to 11.
 */
package cn.valnevel.app;

interface SMALLHEAD {
	
	public static final int NUM_MODULES		= 12;
	public static final int NUM_FRAMES		= 12;
	public static final int NUM_ANIMS		= 12;

	/**
	 * FRAME_n equals n, so FRAME_0 + k refers to frame k for any k below NUM_FRAMES.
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
	/**
	 * ANIM_n likewise equals n, from 0 to NUM_ANIMS - 1, and pairs index for index with the
	 * frames.
	 */
	public static final int ANIM_0	 = 0;  
	public static final int ANIM_1	 = 1;  
	public static final int ANIM_2	 = 2;  
	public static final int ANIM_3	 = 3;  
	public static final int ANIM_4	 = 4;  
	public static final int ANIM_5	 = 5;  
	public static final int ANIM_6	 = 6;  
	public static final int ANIM_7	 = 7; 
	public static final int ANIM_8	 = 8;  
	public static final int ANIM_9	 = 9; 
	public static final int ANIM_10	 = 10; 
	public static final int ANIM_11	 = 11;

}
