/*
 * Holds counts and indices for eleven frames and eleven animations. Each digit from 0 to 9 has its
 * own frame and animation, plus one extra at index 10.
 */
package cn.valnevel.app;

interface NUMBER
{
	int NUM_MODULES = 11;
	int NUM_FRAMES = 11;
	int NUM_ANIMS = 11;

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
	

	// Animations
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
	/**
	 * Index 10 comes after the ten digits, which is why NUM_ANIMS is 11.
	 */
	int ANIM_SLASH = 10;
};
