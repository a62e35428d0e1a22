/*
 * Sprite constants for one animation, index 0, over two frames and two modules indexed 0 and 1.
 */
package cn.valnevel.app;

interface CLICKHAND { 	
	//图片动画常量声明
	public final static int ANIM_0 = 0;
	
	//图片帧常量声明
	public final static int FRAME_0 = 0;
	public final static int FRAME_1 = 1;

	//图片动画常量声明
	public final static int  NUM_ANIMS = 1;

	//图片帧常量声明
	public final static int NUM_FRAMES = 2;

	//模块声明
	public final static int NUM_MODULES = 2 ;
}
