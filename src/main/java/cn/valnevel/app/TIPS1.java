/*
 * Count and index constants: 4 modules, 5 frames and 1 anim, with FRAME_0 to FRAME_4 and ANIM_0
 * numbered from zero.
 */
package cn.valnevel.app;

interface TIPS1
{
public static final int NUM_MODULES = 4;
public static final int NUM_FRAMES  = 5;
public static final int NUM_ANIMS   = 1;

// frames
public static final int FRAME_0  =  0;
public static final int FRAME_1  =  1;
public static final int FRAME_2  =  2;
public static final int FRAME_3  =  3;
public static final int FRAME_4  =  4;

// anims
public static final int ANIM_0  =  0;

}
