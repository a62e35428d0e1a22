/*
 * Package-private constants for one module, one animation and one frame, each at index zero.
 */
package cn.valnevel.app;

interface MAPCHOOSE{
	//modules
	static final int NUM_MODULES = 1;

	//animations
	static final int ANIM_0 = 0;
	static final int NUM_ANIMS = 1;

	//frames
	static final int FRAME_0 = 0;
	static final int NUM_FRAMES = 1;
}
