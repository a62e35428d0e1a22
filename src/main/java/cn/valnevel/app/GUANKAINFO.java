/*
 * Six frames, seven modules and six named animations, with normal and focus entries for enter and
 * back.
 */
package cn.valnevel.app;

interface GUANKAINFO {
	int FRAME_0 = 0;
	int FRAME_1 = 1;
	int FRAME_2 = 2;
	int FRAME_3 = 3;
	int FRAME_4 = 4;
	int FRAME_5 = 5;
	int NUM_FRAMES = 6;
	int NUM_MODULES = 7;
	/**
	 * Animation indices run from 0 to 5 with no gaps, ending just below NUM_ANIMS.
	 */
	int ANIM_INFO_BG = 0;
	int ANIM_INFO_ENTER_NORMAL = 1;
	int ANIM_INFO_ENTER_FOCUS = 2;
	int ANIM_INFO_BACK_NORMAL = 3;
	int ANIM_INFO_BACK_FOCUS = 4;
	int ANIM_INFO_STAR = 5;
	int NUM_ANIMS = 6;
}
