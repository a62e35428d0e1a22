/*
 * Package-private constants: three modules, and one animation and one frame, both at index zero.
 */
package cn.valnevel.app;

interface LOADING{
	//moduels
	static final int NUM_MODULES = 3;

	//animations
	static final int ANIM_LOADING = 0;
	static final int NUM_ANIMS = 1;

	//frames
	static final int FRAME_0 = 0;
	static final int NUM_FRAMES = 1;
}
