/*
 * Index constants for a sprite with three animations and three frames drawn from two modules.
 */
package cn.valnevel.app;

interface LEVELSTAR
{
	/* Animation indexes */
	int ANIM_LV1 = 0;
	int ANIM_LV2 = 1;
	int ANIM_LV3 = 2;
	int NUM_ANIMS = 3;
	/* Frame indexes */
	int FRAME_0 = 0;
	int FRAME_1 = 1;
	int FRAME_2 = 2;
	int NUM_FRAMES = 3;
	int NUM_MODULES = 2;
}
