/*
 * Four modules and two frames; animation 0 is normal, 1 is focus.
 */
package cn.valnevel.app;

interface mi_shop
{
	int	NUM_MODULES					= 4;
	int NUM_ANIMS					= 2;
	int NUM_FRAMES					= 2;

	int	FRAME_0						= 0;
	int FRAME_1						= 1;

	int	ANIM_NORMAL				= 0;
	int	ANIM_FOCUS				= 1;

}
