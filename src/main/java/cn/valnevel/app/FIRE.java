/*
 * Three frames and three modules play through a single animation, index 0.
 */
package cn.valnevel.app;

interface FIRE {
	int FRAME_0 = 0;
	int FRAME_1 = 1;
	int FRAME_2 = 2;
	int NUM_FRAMES = 3;
	int NUM_MODULES = 3;
	int ANIM_0 = 0;
	int NUM_ANIMS = 1;
}
