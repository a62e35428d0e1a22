package cn.valnevel.app;

/**
 * One animation with one frame drawn from a single module.
 */
interface INTRODUCE5
{
	/* Animation indexes */
	int ANIM_0 = 0;
	int NUM_ANIMS = 1;
	/* Frame indexes */
	int FRAME_0 = 0;
	int NUM_FRAMES = 1;
	int NUM_MODULES = 1;
}
