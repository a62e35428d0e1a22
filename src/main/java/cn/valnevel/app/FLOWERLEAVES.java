/*
 * Seven frames and seven modules; five animation indices run from 0 to 4.
 */
package cn.valnevel.app;

interface FLOWERLEAVES {
	int FRAME_0 = 0;
	int FRAME_1 = 1;
	int FRAME_2 = 2;
	int FRAME_3 = 3;
	int FRAME_4 = 4;
	int FRAME_5 = 5;
	int FRAME_6 = 6;
	int NUM_FRAMES = 7;
	int NUM_MODULES = 7;
	int ANIM_0 = 0;
	int ANIM_1 = 1;
	int ANIM_2 = 2;
	int ANIM_3 = 3;
	int ANIM_4 = 4;
	int NUM_ANIMS = 5;
}
