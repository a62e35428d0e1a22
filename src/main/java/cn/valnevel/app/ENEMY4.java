/*
 * Four frames (0 to 3) and five modules, but eight animation indices (0 to 7), so the two counts
 * differ.
 */
package cn.valnevel.app;

interface ENEMY4 {
	int FRAME_0 = 0;
	int FRAME_1 = 1;
	int FRAME_2 = 2;
	int FRAME_3 = 3;
	int NUM_FRAMES = 4;
	int NUM_MODULES = 5;
	int ANIM_0 = 0;
	int ANIM_1 = 1;
	int ANIM_2 = 2;
	int ANIM_3 = 3;
	int ANIM_4 = 4;
	int ANIM_5 = 5;
	int ANIM_6 = 6;
	int ANIM_7 = 7;
	int NUM_ANIMS = 8;
}
