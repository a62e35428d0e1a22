/*
 * Sprite constants declaring zero animations, frames and modules for this image.
 */
package cn.valnevel.app;

interface ANSWER { 	
	//图片动画常量声明
	public final static int  NUM_ANIMS = 0;
	public final static int NUM_FRAMES = 0;
	public final static int NUM_MODULES = 0;
}
