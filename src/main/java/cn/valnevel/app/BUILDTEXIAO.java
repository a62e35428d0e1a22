/*
 * Sprite constants for one animation, index 0, drawn from three frames and three modules indexed 0
 * to 2.
 */
package cn.valnevel.app;

interface BUILDTEXIAO {
		public final static int FRAME_0 = 0;
		public final static int FRAME_1= 1;
		public final static int FRAME_2 = 2;
		
		public final static int  NUM_ANIMS = 1;
		public final static int NUM_FRAMES = 3;
	    public final static int NUM_MODULES = 3;
	    
	    public final static int ANIM_0 = 0;
}
