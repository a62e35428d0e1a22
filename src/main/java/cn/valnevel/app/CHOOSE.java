/*
 * Sprite constants for seven animations, ANIM_0 to ANIM_6, over thirteen frames, FRAME_0 to
 * FRAME_12. The module count also equals 13, so frames and modules share one index range, 0 to 12.
 * Each constant's value matches its numeric suffix.
 */
package cn.valnevel.app;

interface CHOOSE { 	
	//图片动画常量声明
	public final static int ANIM_0 = 0;
	public final static int ANIM_1 = 1;
	public final static int ANIM_2 = 2;
	public final static int ANIM_3 = 3;
	public final static int ANIM_4 = 4;
	public final static int ANIM_5 = 5;
	public final static int ANIM_6 = 6;

	//图片帧常量声明
	public final static int FRAME_0 = 0;
	public final static int FRAME_1 = 1;
	public final static int FRAME_2 = 2;
	public final static int FRAME_3 = 3;
	public final static int FRAME_4 = 4;
	public final static int FRAME_5 = 5;
	public final static int FRAME_6 = 6;
	public final static int FRAME_7 = 7;
	public final static int FRAME_8 = 8;
	public final static int FRAME_9 = 9;
	public final static int FRAME_10 = 10;
	public final static int FRAME_11 = 11;
	public final static int FRAME_12 = 12;

	//模块声明
	public final static int NUM_MODULES = 13 ;

	//图片动画常量声明
	public final static int  NUM_ANIMS = 7;

	//图片帧常量声明
	public final static int NUM_FRAMES = 13;
}
