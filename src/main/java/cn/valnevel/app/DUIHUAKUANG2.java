/*
 * Frame and animation indices, each below its NUM_ count, plus a module count.
 */
package cn.valnevel.app;

interface DUIHUAKUANG2 {
	int FRAME_0 = 0;
	int FRAME_1 = 1;
	int NUM_FRAMES = 2;
	int NUM_MODULES = 2;
	int ANIM_0 = 0;
	int ANIM_1 = 1;
	int NUM_ANIMS = 2;
}
