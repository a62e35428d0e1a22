/*
 * Repeats MAP1's constants exactly: nine modules, and ANIM_MAP1 and FRAME_0 at zero.
 */
package cn.valnevel.app;

interface MAP3{
	//modules
	static final int NUM_MODULES = 9;

	//animations
	static final int ANIM_MAP1 = 0;
	static final int NUM_ANIMS = 1;

	//frames
	static final int FRAME_0 = 0;
	static final int NUM_FRAMES = 1;
}
