/*
 * Holds module, frame and animation counts, plus indices for the normal and focus animations.
 */
package cn.valnevel.app;

interface MI_SOUNDOFF
{
	int NUM_MODULES = 4;
	int NUM_FRAMES = 2;
	int NUM_ANIMS = 2;

	// Frames
	int FRAME_0 = 0;
	int FRAME_1 = 1;
	
	// Animations
	int ANIM_NORMAL = 0;
	int ANIM_FOCUS = 1;
};
