/*
 * Sprite constants for nine animations, three items each normal and focused plus a flag and two
 * arrows, drawn from four frames and four modules.
 */
package cn.valnevel.app;

interface CHILD_4 { 	
	//图片动画常量声明
	public final static int ANIM_XZWJ_NORMAL = 0;
    public final static int ANIM_DJXX_NORMAL = 1;
    public final static int ANIM_JSJY_NORMAL = 2;
    /**
     * Focus animations repeat the normal order XZWJ, DJXX, JSJY, so focus index is normal plus 3,
     * e.g. ANIM_DJXX_NORMAL 1 pairs with ANIM_DJXX_FOCUS 4.
     */
    public final static int ANIM_XZWJ_FOCUS = 3;
    public final static int ANIM_DJXX_FOCUS = 4;
    public final static int ANIM_JSJY_FOCUS = 5;
    public final static int ANIM_FLAG = 6;
    public final static int ANIM_ARROW_LEFT = 7;
    public final static int ANIM_ARROW_RIGHT = 8;

    //图片帧常量声明
    public final static int FRAME_0 = 0;
    public final static int FRAME_1 = 1;
    public final static int FRAME_2 = 2;
    public final static int FRAME_3 = 3;

    public final static int NUM_ANIMS = 9;
    public final static int NUM_FRAMES = 4;
    public final static int NUM_MODULES = 4;
}
