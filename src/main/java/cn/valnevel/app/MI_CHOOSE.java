/*
 * Package-private constants: three modules, normal and focus animations at indices 0 and 1, and
 * two frames.
 */
package cn.valnevel.app;

interface MI_CHOOSE {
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
