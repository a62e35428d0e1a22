/*
 * Sprite constants for one background animation over one frame and one module, all indexed 0.
 */
package cn.valnevel.app;

interface CHILD_1 { 	
	//图片动画常量声明
	public final static int ANIM_BG = 0;
	
	//图片帧常量声明
	public final static int FRAME_0 = 0;

	//图片动画常量声明
	public final static int  NUM_ANIMS = 1;

	//图片帧常量声明
	public final static int NUM_FRAMES = 1;

	//模块声明
	public final static int NUM_MODULES = 1 ;
}
