/*
 * Package-private constants: nine modules, and one animation and one frame, both at index zero.
 */
package cn.valnevel.app;

interface MAP1{
	//modules
	static final int NUM_MODULES = 9;

	//animations
	static final int ANIM_MAP1 = 0;
	static final int NUM_ANIMS = 1;

	//frames
	static final int FRAME_0 = 0;
	static final int NUM_FRAMES = 1;
}
