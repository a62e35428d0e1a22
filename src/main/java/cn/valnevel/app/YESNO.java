/*
 * Declares zero modules, zero animations and zero frames for this resource.
 */
package cn.valnevel.app;

interface YESNO
{
	int NUM_MODULES					= 0;
	int NUM_ANIMS					= 0;
	int NUM_FRAMES					= 0;
}
