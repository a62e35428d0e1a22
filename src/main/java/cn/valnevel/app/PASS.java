/*
 * Holds counts and indices for 20 modules, 18 frames and 12 animations. The frames are numbered 0
 * to 17. The animations are named for a background, lose, win, star, and normal and focus forms of
 * four buttons.
 */
package cn.valnevel.app;

interface PASS
{
	int NUM_MODULES = 20;
	int NUM_FRAMES = 18;
	int NUM_ANIMS = 12;

	// Frames
	int FRAME_0 = 0;
	int FRAME_1 = 1;
	int FRAME_2 = 2;
	int FRAME_3 = 3;
	int FRAME_4 = 4;
	int FRAME_5 = 5;
	int FRAME_6 = 6;
	int FRAME_7 = 7;
	int FRAME_8 = 8;
	int FRAME_9 = 9;
	int FRAME_10 = 10;
	int FRAME_11 = 11;
	int FRAME_12 = 12;
	int FRAME_13 = 13;
	int FRAME_14 = 14;
	int FRAME_15 = 15;
	int FRAME_16 = 16;
	int FRAME_17 = 17;
	

	// Animations
	int ANIM_BG = 0;
	/**
	 * Each button animation has a normal index directly followed by its focus index, for example 3
	 * and 4 for restart.
	 */
	int ANIM_LOSE = 1;
	int ANIM_WIN = 2;
	int ANIM_RESTART_NORMAL = 3;
	int ANIM_RESTART_FOCUS = 4;
	int ANIM_LEVEL_NORMAL = 5;
	int ANIM_LEVEL_FOCUS = 6;
	int ANIM_BACKMAIN_NORMAL = 7;
	int ANIM_BACKMAIN_FOCUS = 8;
	int ANIM_STAR = 9;
	int ANIM_NEXT_NORMAL = 10;
	int ANIM_NEXT_FOCUS = 11;
};
