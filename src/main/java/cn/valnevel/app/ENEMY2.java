/*
 * Eight frames and eight animations; only animations 0 and 1 have named directions, and the module
 * count is nine.
 */
package cn.valnevel.app;

interface ENEMY2 {
	int FRAME_0 = 0;
	int FRAME_1 = 1;
	int FRAME_2 = 2;
	int FRAME_3 = 3;
	int FRAME_4 = 4;
	int FRAME_5 = 5;
	int FRAME_6 = 6;
	int FRAME_7 = 7;
	int NUM_FRAMES = 8;
	int NUM_MODULES = 9;
	int ANIM_MOVE_RIGHT = 0;
	int ANIM_MOVE_LEFT = 1;
	int ANIM_2 = 2;
	int ANIM_3 = 3;
	int ANIM_4 = 4;
	int ANIM_5 = 5;
	int ANIM_6 = 6;
	int ANIM_7 = 7;
	int NUM_ANIMS = 8;
}
