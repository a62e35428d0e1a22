/*
 * Declares zero modules, frames and animations, so it has no frame or animation indices.
 */
package cn.valnevel.app;

interface MYSUBJECT
{
	int NUM_MODULES = 0;
	int NUM_FRAMES = 0;
	int NUM_ANIMS = 0;
};
