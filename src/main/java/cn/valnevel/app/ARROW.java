/*
 * Sprite constants naming four arrow animations, left and right, each normal and focused, plus the
 * sprite's animation, frame and module counts.
 */
package cn.valnevel.app;

interface ARROW { 	
	//图片动画常量声明
	public final static int ANIM_LEFT_NORMAL = 0;
    public final static int ANIM_LEFT_FOCUS = 1;
    public final static int ANIM_RIGHT_NORMAL = 2;
    public final static int ANIM_RIGHT_FOCUS = 3;

    //图片帧常量声明
    public final static int FRAME_0 = 0;
    public final static int FRAME_LEFT = 1;


    /**
     * Three frames are counted but only indices 0 and 1 have names.
     */
    public final static int NUM_ANIMS = 4;
    public final static int NUM_FRAMES = 3;
    public final static int NUM_MODULES = 3;
}
