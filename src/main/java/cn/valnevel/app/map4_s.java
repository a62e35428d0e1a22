/*
 * Single module, frame and animation; FRAME_0 and ANIM_0 are both 0.
 */
package cn.valnevel.app;

interface map4_s
{
	int	NUM_MODULES					= 1;
	int NUM_ANIMS					= 1;
	int NUM_FRAMES					= 1;

	int	FRAME_0						= 0;
	int	ANIM_0				= 0;

}
