/*
 * Package-private constants for five modules, twenty animations and twenty frames, each numbered
 * from zero, so every valid index is below its NUM_ value.
 */
package cn.valnevel.app;

interface LUJING{
	//MODULES
	static final int NUM_MODULES = 5;

	//animation

	static final int ANIM_UP = 0;
	static final int ANIM_DOWN = 1;
	static final int ANIM_LEFT = 2;
	static final int ANIM_RIGHT = 3;

	/**
	 * Indices 4 to 19 carry no direction name; they continue straight on from the four direction
	 * indices with no gaps.
	 */
	static final int ANIM_4 = 4;
	static final int ANIM_5 = 5;
	static final int ANIM_6 = 6;
	static final int ANIM_7 = 7;
	static final int ANIM_8 = 8;
	static final int ANIM_9 = 9;
	static final int ANIM_10 = 10;
	static final int ANIM_11 = 11;
	static final int ANIM_12 = 12;
	static final int ANIM_13 = 13;
	static final int ANIM_14 = 14;
	static final int ANIM_15 = 15;
	static final int ANIM_16 = 16;
	static final int ANIM_17 = 17;
	static final int ANIM_18 = 18;
	static final int ANIM_19 = 19;
	
	/**
	 * Equals ANIM_19 plus one, so adding an animation index means raising this count to match.
	 */
	static final int NUM_ANIMS = 20;

	//frame
	static final int FRAME_0 = 0;
	static final int FRAME_1 = 1;
	static final int FRAME_2 = 2;
	static final int FRAME_3 = 3;
	static final int FRAME_4 = 4;
	static final int FRAME_5 = 5;
	static final int FRAME_6 = 6;
	static final int FRAME_7 = 7;
	static final int FRAME_8 = 8;
	static final int FRAME_9 = 9;
	static final int FRAME_10 = 10;
	static final int FRAME_11 = 11;
	static final int FRAME_12 = 12;
	static final int FRAME_13 = 13;
	static final int FRAME_14 = 14;
	static final int FRAME_15 = 15;
	static final int FRAME_16 = 16;
	static final int FRAME_17 = 17;
	static final int FRAME_18 = 18;
	static final int FRAME_19 = 19;
	
	/**
	 * Equals FRAME_19 plus one, the same number as NUM_ANIMS, though the two counts are declared
	 * and kept separately.
	 */
	static final int NUM_FRAMES = 20;
}
