/*
 * Count constants, twelve each for modules, frames and anims, then FRAME_0 to FRAME_11 and twelve
 * named anim indices numbered 0 to 11. NUM_MODULES has no named indices.
 */
package cn.valnevel.app;

interface UI
{
public static final int NUM_MODULES = 12;
public static final int NUM_FRAMES  = 12;
public static final int NUM_ANIMS   = 12;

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

// anims
public static final int ANIM_MONEY  =  0;
public static final int ANIM_LIVE  =  1;
public static final int ANIM_SPEED  =  2;
public static final int ANIM_SPEED2  =  3;
public static final int ANIM_SOUNDON  =  4;
public static final int ANIM_SOUNDOFF  =  5;
public static final int ANIM_PLAY  =  6;
public static final int ANIM_PAUSE  =  7;
public static final int ANIM_WAVE  =  8;
public static final int ANIM_DEFLATION  =  9;
public static final int ANIM_ZOOM  =  10;
public static final int ANIM_BG  =  11;

}
