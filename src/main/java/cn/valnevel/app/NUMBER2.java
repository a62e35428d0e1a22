/*
 * Holds counts and indices for 48 modules, 49 frames and 12 animations. The frames are numbered 0
 * to 48. The animation indices begin with named entries for gold, X and digit zero, then run on as
 * plain numbers up to 11.
 */
package cn.valnevel.app;

interface NUMBER2
{
	int NUM_MODULES = 48;
	/**
	 * With 49 frames against 12 animations, frame indices run from 0 to 48, one below this count.
	 */
	int NUM_FRAMES = 49;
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
	int FRAME_18 = 18;
	int FRAME_19 = 19;
	int FRAME_20 = 20;
	int FRAME_21 = 21;
	int FRAME_22 = 22;
	int FRAME_23 = 23;
	int FRAME_24 = 24;
	int FRAME_25 = 25;
	int FRAME_26 = 26;
	int FRAME_27 = 27;
	int FRAME_28 = 28;
	int FRAME_29 = 29;
	int FRAME_30 = 30;
	int FRAME_31 = 31;
	int FRAME_32 = 32;
	int FRAME_33 = 33;
	int FRAME_34 = 34;
	int FRAME_35 = 35;
	int FRAME_36 = 36;
	int FRAME_37 = 37;
	int FRAME_38 = 38;
	int FRAME_39 = 39;
	int FRAME_40 = 40;
	int FRAME_41 = 41;
	int FRAME_42 = 42;
	int FRAME_43 = 43;
	int FRAME_44 = 44;
	int FRAME_45 = 45;
	int FRAME_46 = 46;
	int FRAME_47 = 47;
	int FRAME_48 = 48;
	

	// Animations
	int ANIM_GOLD = 0;
	int ANIM_X = 1;
	int ANIM_NUM0 = 2;
	int ANIM_3 = 3;
	int ANIM_4 = 4;
	int ANIM_5 = 5;
	int ANIM_6 = 6;
	int ANIM_7 = 7;
	int ANIM_8 = 8;
	int ANIM_9 = 9;
	int ANIM_10 = 10;
	int ANIM_11 = 11;
};
