/*
 * Same counts and indices as TUJI1: 17 modules, 17 frames and 2 anims, with FRAME_0 to FRAME_16
 * and ANIM_0, ANIM_1. Every index lies between 0 and its count minus one, so a new frame constant
 * needs a larger NUM_FRAMES. NUM_MODULES has no named indices.
 */
package cn.valnevel.app;

interface TUJI3
{
public static final int NUM_MODULES = 17;
public static final int NUM_FRAMES  = 17;
public static final int NUM_ANIMS   = 2;

// frames
public static final int FRAME_0  =  0;
public static final int FRAME_1  =  1;
public static final int FRAME_2  =  2;
public static final int FRAME_3  =  3;
public static final int FRAME_4  =  4;
public static final int FRAME_5  =  5;
public static final int FRAME_6  =  6;
public static final int FRAME_7  =  7;
public static final int FRAME_8  =  8;
public static final int FRAME_9  =  9;
public static final int FRAME_10  =  10;
public static final int FRAME_11  =  11;
public static final int FRAME_12  =  12;
public static final int FRAME_13  =  13;
public static final int FRAME_14  =  14;
public static final int FRAME_15  =  15;
public static final int FRAME_16  =  16;

// anims
public static final int ANIM_0  =  0;
public static final int ANIM_1  =  1;

}
