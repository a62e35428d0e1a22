/*
 * Sprite constants for two animations over two frames and two modules, each indexed 0 and 1.
 */
package cn.valnevel.app;

interface BINGYING{
		public final static int FRAME_0 = 0;
		public final static int FRAME_1= 1;
		
		public final static int  NUM_ANIMS = 2;
		public final static int NUM_FRAMES = 2;
	    public final static int NUM_MODULES = 2;
	    
	    public final static int ANIM_0 = 0;
	    public final static int ANIM_1 = 1;
}
