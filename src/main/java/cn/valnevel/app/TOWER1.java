/*
 * Count constants of 9 modules, 8 frames and 5 anims, with FRAME_0 to FRAME_7 and anim indices 0
 * to 4 numbered from zero.
 */
package cn.valnevel.app;

interface TOWER1
{
public static final int NUM_MODULES = 9;
public static final int NUM_FRAMES  = 8;
public static final int NUM_ANIMS   = 5;

// frames
public static final int FRAME_0  =  0;
public static final int FRAME_1  =  1;
public static final int FRAME_2  =  2;
public static final int FRAME_3  =  3;
public static final int FRAME_4  =  4;
public static final int FRAME_5  =  5;
public static final int FRAME_6  =  6;
public static final int FRAME_7  =  7;

// anims
public static final int ANIM_STAND_LEFT  =  0;
public static final int ANIM_STAND_RIGHT  =  1;
public static final int ANIM_ATC_LEFT  =  2;
public static final int ANIM_ATC_RIGHT  =  3;
public static final int ANIM_HIT  =  4;

}
