/*
 * Sprite constants for a ten-animation sprite: a title, a focused box, and four items each with a
 * normal and a focused animation. Frames FRAME_0 to FRAME_9 and the module count also number ten,
 * so every animation index has a frame of the same number.
 */
package cn.valnevel.app;

interface CHILD_3 { 	
	//图片动画常量声明
	public final static int ANIM_TITLE = 0;
    public final static int ANIM_KUANG_FOCUS = 1;
    public final static int ANIM_WJ_NORMAL = 2;
    public final static int ANIM_DJ_NORMAL = 3;
    public final static int ANIM_JS_NORMAL = 4;
    public final static int ANIM_QJ_NORMAL = 5;
    /**
     * Focus animations 6 to 9 follow normal ones 2 to 5 in the same WJ, DJ, JS, QJ order, so focus
     * index is normal plus 4, e.g. ANIM_DJ_NORMAL 3 pairs with ANIM_DJ_FOCUS 7.
     */
    public final static int ANIM_WJ_FOCUS = 6;
    public final static int ANIM_DJ_FOCUS = 7;
    public final static int ANIM_JS_FOCUS = 8;
    public final static int ANIM_QJ_FOCUS = 9;

    //图片帧常量声明
    public final static int FRAME_0 = 0;
    public final static int FRAME_1 = 1;
    public final static int FRAME_2 = 2;
    public final static int FRAME_3 = 3;
    public final static int FRAME_4 = 4;
    public final static int FRAME_5 = 5;
    public final static int FRAME_6 = 6;
    public final static int FRAME_7 = 7;
    public final static int FRAME_8 = 8;
    public final static int FRAME_9 = 9;

    public final static int NUM_ANIMS = 10;
    public final static int NUM_FRAMES = 10;
    public final static int NUM_MODULES = 10;
}
