/*
 * Fixed indexes into a sprite resource with 30 animations, 30 frames and 30 modules; the NUM_
 * values are counts, so valid indexes run from 0 to 29.
 */
package cn.valnevel.app;

interface INFO
{
	/* Animation indexes */
	int ANIM_BG = 0;
	/**
	 * ANIM_FACE0 to ANIM_FACE5 fill indexes 1 to 6, in order.
	 */
	int ANIM_FACE0 = 1;
	int ANIM_FACE1 = 2;
	int ANIM_FACE2 = 3;
	int ANIM_FACE3 = 4;
	int ANIM_FACE4 = 5;
	int ANIM_FACE5 = 6;
	int ANIM_BUFF1 = 7;
	int ANIM_BUFF2 = 8;
	int ANIM_BUFF3 = 9;
	/**
	 * ANIM_NUM1 and ANIM_NUM2 each open a run of ten indexes, 10 to 19 and 20 to 29.
	 */
	int ANIM_NUM1 = 10;
	int ANIM_11 = 11;
	int ANIM_12 = 12;
	int ANIM_13 = 13;
	int ANIM_14 = 14;
	int ANIM_15 = 15;
	int ANIM_16 = 16;
	int ANIM_17 = 17;
	int ANIM_18 = 18;
	int ANIM_19 = 19;
	int ANIM_NUM2 = 20;
	int ANIM_21 = 21;
	int ANIM_22 = 22;
	int ANIM_23 = 23;
	int ANIM_24 = 24;
	int ANIM_25 = 25;
	int ANIM_26 = 26;
	int ANIM_27 = 27;
	int ANIM_28 = 28;
	int ANIM_29 = 29;
	int NUM_ANIMS = 30;
	/* Frame indexes */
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
	int NUM_FRAMES = 30;
	int NUM_MODULES = 30;
}
