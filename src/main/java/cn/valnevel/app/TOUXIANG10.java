/*
 * Count and index constants: NUM_MODULES 1, NUM_FRAMES 1, NUM_ANIMS 2, with FRAME_0 and anim
 * indices ANIM_0, ANIM_1.
 */
package cn.valnevel.app;

interface TOUXIANG10
{
public static final int NUM_MODULES = 1;
public static final int NUM_FRAMES  = 1;
public static final int NUM_ANIMS   = 2;

// frames
public static final int FRAME_0  =  0;

// anims
public static final int ANIM_0  =  0;
public static final int ANIM_1  =  1;

}
