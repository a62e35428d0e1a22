/*
 * Shared constants for the game: drawing anchor flags, game-state and sub-state ids, high-score
 * record settings, achievement, mode and menu ids, and fixed-point cosine and square-root lookup
 * tables. The two tables are built once by their init methods when the interface is initialised
 * and then held in public arrays. BGNames rows hold a .bmp path then a .png path, with row 6
 * adding a third path. MINames rows pair a .bmp path with a .png path, and many rows share
 * /menu.png, while rows 30 to 33 share /menu_diff.png.
 */
package cn.valnevel.app;

/**
 * 常量定义
 *
 */
public interface Const 
{
	///////////////////////////////////////////////////
	//绘图常量
	//锚的标志
	public final static int CENTER = 3; // HCENTER | VCENTER
	/**
	 * Anchors add a horizontal and a vertical part: each BOTTOM value is its TOP value plus 16
	 * (CENTERTOP 17 to CENTERBOTTOM 33, LEFTTOP 20 to LEFTBOTTOM 36), and moving from LEFT to
	 * RIGHT adds 4 (LEFTTOP 20 to RIGHTTOP 24).
	 */
	public final static int CENTERTOP = 17; // HCENTER | TOP
	public final static int CENTERBOTTOM = 33; // HCENTER | BOTTOM
	public final static int LEFTTOP = 20; // LEFT | TOP
	public final static int LEFTBOTTOM = 36; // LEFT | BOTTOM
	public final static int RIGHTTOP = 24; // RIGHT | TOP
	public final static int RIGHTBOTTOM = 40; // RIGHT | BOTTOM
	///////////////////////////////////////////////////
	//游戏状态
	//声音打开和关闭
	public final static int GS_SOUNDONOFF = 0;
	/**
	 * Top-level game state ids run 0 to 13 with no gaps or duplicates; the sound, SP and CP states
	 * take 0 to 2, ahead of GS_INIT at 3.
	 */
	public final static int GS_SP = 1;
	public final static int GS_CP = 2;
	//初始化
	public final static int GS_INIT = 3;
	public final static int GS_MAINMENU = 4;
	public final static int GS_PLAY = 5;
	public final static int GS_SUMMARY  = 6;
	public final static int GS_HIGHSCORE  = 7;
	public final static int GS_LOADING  = 8;
	public final static int GS_EXITMOREGAME  = 9;
	public final static int GS_GAMEOVER  = 10;
	public final static int GS_IGM  = 11;
	public final static int GS_ACHIEVE  = 12;
	public final static int GS_ACTORDATA  = 13;
	
	//GS_MAINMENU的状态
	public final static int MM_S_Init = 0;
	/**
	 * Main-menu sub-states sit in their own range and reuse values 0 and 1 from the GS ids, so
	 * they only make sense while in GS_MAINMENU.
	 */
	public final static int MM_S_RUN = 1;
	
	//PLAY_STATUS:
	//load/initialize of the new game play
	public final static int PLAY_S_Load = 0;
	/**
	 * Play sub-states are distinct 0 to 6, but value order is not the load, play, finish order of
	 * the comments: PLAY_S_Init is 5, after PLAY_S_Finish at 4.
	 */
	public final static int PLAY_S_PlayMap = 1;
	//In game menu
	public final static int PLAY_S_IGM = 2;
	//playing after load
	public final static int PLAY_S_Playing = 3;
	public final static int PLAY_S_Finish = 4;
	public final static int PLAY_S_Init = 5;
	//summary page
	public final static int PLAY_S_Grade = 6;

	///////////////////////////////////////////////////
	//For the highscore registory
	public final static String RMS_NAME = "SGTD";
	/**
	 * A high-score entry name holds six characters.
	 */
	public final static int RMS_PNAME_LEN = 6;
	/**
	 * Ranks 1 to 3 mark a top-three placement; SCORE_NOTONLIST, -1, marks a score outside them and
	 * can never equal a rank.
	 */
	public final static int SCORE_TOP_1 = 1;
	public final static int SCORE_TOP_2 = 2;
	public final static int SCORE_TOP_3 = 3;
	public final static int SCORE_NOTONLIST = -1;
	/**
	 * 
	 * 成就的ID
	 *
	 */
	public static final byte ACH_ID_0 = 0;
	/**
	 * Seventeen achievement ids, 0 to 16, are bytes equal to their suffix, so each can index a
	 * 17-slot array directly.
	 */
	public static final byte ACH_ID_1 = 1;
	public static final byte ACH_ID_2 = 2;
	public static final byte ACH_ID_3 = 3;
	public static final byte ACH_ID_4 = 4;
	public static final byte ACH_ID_5 = 5;
	public static final byte ACH_ID_6 = 6;
	public static final byte ACH_ID_7 = 7;
	public static final byte ACH_ID_8 = 8;
	public static final byte ACH_ID_9 = 9;
	public static final byte ACH_ID_10 = 10;
	public static final byte ACH_ID_11 = 11;
	public static final byte ACH_ID_12 = 12;
	public static final byte ACH_ID_13 = 13;
	public static final byte ACH_ID_14 = 14;
	public static final byte ACH_ID_15 = 15;
	public static final byte ACH_ID_16 = 16;

	/**
	 * Game modes take 0 to 2, and GM_COUNT, 3, equals the number of modes, so 0 to GM_COUNT - 1
	 * covers every mode.
	 */
	public static final int GM_NORMAL = 0;  
	public static final int GM_TIMER = 1;   
	public static final int GM_RANDOM = 2;
	public static final int GM_COUNT = 3;

	//自己定义的菜单id
	public final static int ID_MAINMENU = 1;
	/**
	 * Menu ids run 1 to 23 with no gaps, and none is 0.
	 */
	public final static int ID_NEWGAME = 2;
	public final static int ID_CONTINUE = 3;
	public final static int ID_HIGHSCORE = 4;
	public final static int ID_MUSIC = 5;
	public final static int ID_MOREGAME = 6;
	public final static int ID_HELP = 7;
	public final static int ID_HELP_CONTENT = 8;
	public final static int ID_ABOUT = 9;
	public final static int ID_ABOUT_CONTENT = 10;
	public final static int ID_QUIT = 11;
	public final static int ID_QUIT_CONFIRM = 12;
	public final static int ID_RESTART = 13;
	public final static int ID_CHOOSE = 14;
	public final static int ID_GM_NORMAL = 15;
	public final static int ID_GM_TIMELIMIT = 16;
	public final static int ID_GM_RANDOM = 17;
	public final static int ID_CHOOSELIB	= 18;
	public final static int	ID_IGM	= 19;	
	public final static int ID_IGM_BACK	  = 20;
	public final static int ID_IGM_BACK_CONFIRM	  = 21;
	public final static int ID_SHOP	= 22;
	public final static int ID_ACH	= 23;

	/**
	 * MENU_Y 240 is half the 480 height of A_XY's row 0 box; MENU_XOFF_FROM_CTR is a 200-pixel
	 * offset measured from a centre x.
	 */
	public final static int MENU_Y = 240;
	public final static int MENU_XOFF_FROM_CTR = 200;

	public final static int SK_W = 32;
	public final static int SK_H = 16;
	public final static int[] MODENAME={86,1360,72};
		
	//余弦查表（放大256倍），下标0～64对应0～90度
	public final static int[] costable = initCostable();
	/**
	 * Returns a 65-entry array where entry i is cos(i * 90 / 64 degrees) times 256, rounded down,
	 * so each step is 1.40625 degrees. For example, entry 32, which is 45 degrees, is 181 because
	 * 256 * 0.7071 is about 181.02. Values fall from 256 at index 0 to 0 at index 64, and any
	 * index outside 0 to 64 throws ArrayIndexOutOfBoundsException.
	 */
	static int[] initCostable()
	{
		int[] costable={
			  256  ,  255  ,  255  ,  255  ,  254  ,  254  ,  253  ,  252  ,  251  ,  249  ,  248  ,  246  ,  244  
			 ,243  ,  241  ,  238  ,  236  ,  234  ,  231  ,  228  ,  225  ,  222  ,  219  ,  216  ,  212  ,  209  
			 ,  205  ,  201  ,  197  ,  193  ,  189  ,  185  ,  181  ,  176  ,  171  ,  167  ,  162  ,  157  ,  152  
			 ,  147  ,  142  ,  136  ,  131  ,  126  ,  120  ,  115  ,  109  ,  103  ,  97 ,   92 ,   86 ,   80 ,   74
			 ,  68 ,   62 ,   56 ,   49 ,   43 ,   37 ,   31 ,   25 ,   18 ,   12 ,    6 ,    0
			
		};		
		return costable;
	}
	
	//f = 256 * sqrt(x/256)的查表结果
	public final static int[] sqrttable = initSqrttable();
	/**
	 * Returns the table of 256 * sqrt(x / 256), which equals 16 * sqrt(x), with x as the index:
	 * entry 4 is 32 and entry 16 is 64, as marked. Entries are whole numbers that do not decrease
	 * and end at 255, and an x past the last entry throws ArrayIndexOutOfBoundsException.
	 */
	static int[] initSqrttable()
	{
		int[] sqrttable = {
			0          , 16 ,22  , 27 , 32 , 35 , 39 , 42 , 45 , 48 , 50  , 53  , 55  , 57,59   , 61  , 
			64 , //16
		    65, 67, 69, 71, 73, 75, 76,
		78, 80, 81, 83, 84, 86 , 87,
		89, 90, 91, 93, 94, 96,97,
		98, 99, 101, 102, 103,
		104, 106,  107, 108
		,109, 110,
		112, 113, 114,
		115, 116, 117,
		118, 119, 120,
		121, 122,123,
		124, 125, 126,
		128, 128, 129, 
		130, 131, 132,
		133, 134, 135,
		136, 137, 138,
		139, 140, 141, 142, 143, 
		144, 144, 145, 
		146, 147, 148, 
		149, 150, 150,
		151, 152, 153,
		154, 155, 155, 156, 
		157, 158, 159,
		160, 160, 161, 
		162, 163, 163, 
		164, 165, 166, 167 ,167 ,
		168, 169, 170, 170, 171,
		172, 173, 173, 174, 175, 176, 176, 
		177, 178, 178, 
		179, 180, 181, 181, 
		182, 183, 183, 184, 185,
		185, 186, 187, 187, 188, 
		189, 189, 190, 191, 192, 192,
		193,193,194,195,195, 196,
		197, 197, 198, 199, 199, 200,
		201, 201, 202, 203,203,
		204, 204,205,206,206,
		207, 208,208, 209,209, 210, 211,
		211, 212,212, 213,214,214,215,215, 216,217,
		217, 218, 218, 219,219,220,221,
		221,222,222,223,224,224,225
		,225, 226, 226,227,227,228,229,
		229,230,230,231,231,232,232,233,234, 234,235,235, 236, 236,237, 237, 238, 238,
		239, 240, 240, 241, 241, 242, 242, 243, 243, 244, 244, 245, 245, 246, 246, 247, 247, 248, 248,
		249,249, 250, 250, 251, 251, 252, 252, 253,253,
		254,254
		,255
      };    
		return sqrttable;
	}

	//资源的图像名数组常量声明
	public final static String BGNames[][] = {
		{"/bgmain.bmp","/bgmain.png"},//0
		{"/bg1.bmp","/bg1.png"},//1
		{"/bg2.bmp","/bg2.png"},//2
		{"/bg3.bmp","/bg3.png"},//3
		{"/bg4.bmp","/bg4.png"},//4
		{"/bg5.bmp","/bg5.png"},//5
		{"/splash.bmp","/splash.png","/bgmain.png"},//6		
		{"/bg.bmp","/bg.png"},//7		
		{"/bg6.bmp","/bg6.png"},//8		
		{"/bg_help.bmp","/bg_help.png"},//9		
	};
	
	//菜单项资源的图像名数组常量定义
	public final static String MINames[][] = {
		{"/mi_start.bmp","/menu.png"},//0
		{"/mi_wujiang.bmp","/menu.png"},//1
		{"/mi_more.bmp","/menu.png"},//2
		{"/mi_about.bmp","/menu.png"},//3
		{"/mi_help.bmp","/menu.png"},//4
		{"/mi_exit.bmp","/menu.png"},//5

		{"/highscore.bmp","/menu.png"},//6
		{"/mi_mode_normal.bmp","/menu.png"},//7
		{"/mi_mode_timer.bmp","/menu.png"},//8
		{"/mi_mode_random.bmp","/menu.png"},//9

		{"/answercorrect.bmp","/answercorrect.png"},//10
		{"/answerwrong.bmp","/answerwrong.png"},//11
		{"/mi_soundon.bmp","/menu.png"},//12
		{"/mi_soundoff.bmp","/menu.png"},//13
		{"/mi_summary.bmp","/mi_summary.png"},//14
		{"/handup.bmp","/handup.png"},//15
		{"/blackboard.bmp","/blackboard.png"},//16
		{"/arrow.bmp","/arrow.png"},//17
		{"/levelcry.bmp","/levelcry.png"},//18
		{"/levelsmile.bmp","/levelsmile.png"},//19	心情		
		
		{"/mi_catalog.bmp","/moshi.png"},//20	模式
		
		{"/time.bmp","/time.png"},//21	时间
		{"/mi_helpline.bmp","/sk.png"},//22	SK		
		{"/grade.bmp","/grade.png"},//23	绩-
		{"/teacherold.bmp","/teacherold.png"},//24	老师-		
		{"/teacherman.bmp","/teacherman.png"},//25	老师-		
		{"/teacherwoman.bmp","/teacherwoman.png"},//26 老师		
		
		{"/mi_backtomain.bmp","/menu.png"},//27	返回主菜单
		{"/mi_backtomain_confirm.bmp","/menu.png"},//28	返回主菜单确定
		{"/mi_exit_confirm.bmp","/menu.png"},//29	退出确定
		
		{"/mi_diff_easy.bmp","/menu_diff.png"},//30		
		{"/mi_diff_normal.bmp","/menu_diff.png"},//31		
		{"/mi_diff_hard.bmp","/menu_diff.png"},//32		
		{"/mi_diff_sup.bmp","/menu_diff.png"},//33	
		
		{"/mi_help1.bmp","/menu.png"},//34	
		{"/mi_restart.bmp","/menu.png"},//35	
		{"/mi_choose.bmp","/menu.png"},//36	
		{"/mi_shop.bmp","/menu.png"},//37
		{"/mi_ach.bmp","/menu.png"},//38
	};

	public final static int TextsHelp[] = {
		875,514,117,1121
	};
}
