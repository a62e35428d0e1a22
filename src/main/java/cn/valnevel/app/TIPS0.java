/*
 * Count and index constants: 6 modules, 7 frames and 2 anims, with FRAME_0 to FRAME_6 and ANIM_0,
 * ANIM_1 each running from zero to its count minus one.
 */
package cn.valnevel.app;

interface TIPS0
{
public static final int NUM_MODULES = 6;
public static final int NUM_FRAMES  = 7;
public static final int NUM_ANIMS   = 2;

// frames
public static final int FRAME_0  =  0;
public static final int FRAME_1  =  1;
public static final int FRAME_2  =  2;
public static final int FRAME_3  =  3;
public static final int FRAME_4  =  4;
public static final int FRAME_5  =  5;
public static final int FRAME_6  =  6;

// anims
public static final int ANIM_0  =  0;
public static final int ANIM_1  =  1;

}
