/*
 * Same names and values as MI_CHOOSE: three modules, animations NORMAL 0 and FOCUS 1, and two
 * frames.
 */
package cn.valnevel.app;

interface MI_CONTINUE {
	//moduels
	static final int NUM_MODULES = 3;

	//animations
	static final int ANIM_NORMAL = 0;
	static final int ANIM_FOCUS = 1;	
	static final int NUM_ANIMS = 2;

	//frames
	static final int FRAME_0 = 0;
	static final int FRAME_1 = 1;
	static final int NUM_FRAMES = 2;
}
