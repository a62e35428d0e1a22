/*
 * Index constants for a single animation of five frames using nine modules.
 */
package cn.valnevel.app;

interface LEVELUPTEXIAO
{
	/* Animation indexes */
	int ANIM_0 = 0;
	int NUM_ANIMS = 1;
	/* Frame indexes */
	int FRAME_0 = 0;
	int FRAME_1 = 1;
	int FRAME_2 = 2;
	int FRAME_3 = 3;
	int FRAME_4 = 4;
	int NUM_FRAMES = 5;
	int NUM_MODULES = 9;
}
