/*
 * Package-private constants: six modules, animation indices 0 and 1, and frame indices 0 to 4,
 * each count one past its last index.
 */
package cn.valnevel.app;

interface MAPGUANKA{
	//modules
	static final int NUM_MODULES = 6;

	//animations
	static final int ANIM_CHESS = 0;
	static final int ANIM_SWORD = 1;
	static final int NUM_ANIMS = 2;

	//frames
	static final int FRAME_0 = 0;
	static final int FRAME_1 = 1;
	static final int FRAME_2 = 2;
	static final int FRAME_3 = 3;
	static final int FRAME_4 = 4;
	static final int NUM_FRAMES = 5;
}
