/*
 * Sprite constant table that declares zero modules, zero frames and zero animations.
 */
package cn.valnevel.app;

interface SHAIZI {
	
	public static final int NUM_MODULES		= 0;
	public static final int NUM_FRAMES		= 0;
	public static final int NUM_ANIMS		= 0;

}
