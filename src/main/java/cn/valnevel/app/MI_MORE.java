/*
 * Holds module, frame and animation counts, plus indices for the normal and focus frames and
 * animations.
 */
package cn.valnevel.app;

interface MI_MORE
{
	int NUM_MODULES = 3;
	int NUM_FRAMES = 2;
	int NUM_ANIMS = 2;

	// Frames
	int FRAME_NORMAL = 0;
	int FRAME_FOCUS = 1;
	
	// Animations
	int ANIM_NORMAL = 0;
	int ANIM_FOCUS = 1;
};
