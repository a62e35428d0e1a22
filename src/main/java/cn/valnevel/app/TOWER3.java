/*
 * Count constants of 17 modules, 15 frames and 7 anims, then FRAME_0 to FRAME_14 and seven anim
 * indices, each run numbered from 0 to its count minus one. NUM_MODULES has no named indices.
 */
package cn.valnevel.app;

interface TOWER3
{
public static final int NUM_MODULES = 17;
public static final int NUM_FRAMES  = 15;
public static final int NUM_ANIMS   = 7;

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

// anims
public static final int ANIM_STAND_LEFT  =  0;
public static final int ANIM_STAND_RIGHT  =  1;
public static final int ANIM_ATC_LEFT  =  2;
public static final int ANIM_ATC_RIGHT  =  3;
public static final int ANIM_HIT  =  4;
public static final int ANIM_BULLET_LEFT  =  5;
public static final int ANIM_BULLET_RIGHT  =  6;

}
