/*
 * Two frames and two animations, as in the others, but three modules.
 */
package cn.valnevel.app;

interface DUIHUAKUANG3 {
	int FRAME_0 = 0;
	int FRAME_1 = 1;
	int NUM_FRAMES = 2;
	int NUM_MODULES = 3;
	int ANIM_0 = 0;
	int ANIM_1 = 1;
	int NUM_ANIMS = 2;
}
