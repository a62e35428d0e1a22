/*
 * Four frames and four modules serve fifteen animation indices, 0 to 14; NUM_ANIMS is one past the
 * last index.
 */
package cn.valnevel.app;

interface GUANKAINFO_TEXT {
	int FRAME_0 = 0;
	int FRAME_1 = 1;
	int FRAME_2 = 2;
	int FRAME_3 = 3;
	int NUM_FRAMES = 4;
	int NUM_MODULES = 4;
	int ANIM_0 = 0;
	int ANIM_1 = 1;
	int ANIM_2 = 2;
	int ANIM_3 = 3;
	int ANIM_4 = 4;
	int ANIM_5 = 5;
	int ANIM_6 = 6;
	int ANIM_7 = 7;
	int ANIM_8 = 8;
	int ANIM_9 = 9;
	int ANIM_10 = 10;
	int ANIM_11 = 11;
	int ANIM_12 = 12;
	int ANIM_13 = 13;
	int ANIM_14 = 14;
	int NUM_ANIMS = 15;
}
