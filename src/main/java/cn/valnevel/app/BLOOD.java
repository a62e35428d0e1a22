/*
 * Sprite constants for a single animation, frame and module, each indexed 0.
 */
package cn.valnevel.app;

interface BLOOD {
		public final static int FRAME_0 = 0;
		public final static int  NUM_ANIMS = 1;
		public final static int NUM_FRAMES = 1;
	    public final static int NUM_MODULES = 1;
	    public final static int ANIM_0 = 0;
}
