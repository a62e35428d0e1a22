/*
 * Screen layout table: xys holds one six-int row per on-screen element and is read as
 * xys[row][column]. Row constants ZHUNBEI through ES_DOWN, 0 to 20, pick the element, while X, Y,
 * X0, Y0, W and H, 0 to 5, pick the field. Equal values in the two groups, such as STRIP and W
 * both being 4, never clash because they index different dimensions.
 */
package cn.valnevel.app;

interface A_XY {
	public final static String Name="A_XY";
	
	public final static int X = 0;
	public final static int Y = 1;
	public final static int W = 4;
	public final static int H = 5;
	
	public final static int LSK = 6;
	/**
	 * Row indices: RSK is row 5 and LSK row 6, as the table comments mark.
	 */
	public final static int RSK = 5;
	
	public final static int ZHUNBEI =0;
	public final static int EXPLAIN = 1;
	public final static int TITLE_0 = 2;
	public final static int POKER_0 = 3;
	public final static int STRIP= 4;
	public final static int TEXT_BOX = 7;
	public final static int MENU_ITEM0 = 8;
	public final static int ARROW_UP= 9;
	public final static int ARROW_DOWN= 10;
	
	public final static int DAY =11;
	public final static int HAOGAN =12;
	public final static int TILI =13;
	
	public final static int X0 = 2;
	public final static int Y0 = 3;
	
	public final static int ITEM_ICON = 14;
	public final static int ITEM_TEXT = 15;
	public final static int ITEM_NUM = 16;
	public final static int ITEM_TIP	= 17;

	public final static int ES_BASE	= 18;
	public final static int ES_RIGHT 	= 19;	
	public final static int ES_DOWN	= 20;
	/**
	 * Built once by initXys when the interface is initialised.
	 */
	public final static int[][] xys=initXys();
	
    static int[][] initXys() {
    	// Row 0 is an 800 by 480 box at 400,240; row 1 sits at 518,280 with 239,83 in X0,Y0 and a
    	// 558 by 395 size. Rows 5 to 20 are all zeros.
    	int[][] xys= 
    	{    				
    		{400,240,0,0,800,480},
    		{518,280,239,83,558,395},
    		{120,110,0,0,0,75},
    		{304,292,0,0,70,100},
    		{519,445,329,436,380,18},
    		{0,0,0,0,0,0},//RSK
    		{0,0,0,0,0,0},//LSK
    		{0,0,0,0,0,0},//TEXT_BOX
    		{0,0,0,0,0,0},//MENU_ITEM0
    		{0,0,0,0,0,0},//ARROW_UP
    		{0,0,0,0,0,0},//ARROW_DOWN
    		{0,0,0,0,0,0},//DAY
    		{0,0,0,0,0,0},//HAOGAN
    		{0,0,0,0,0,0},//TILI
    		{0,0,0,0,0,0},
    		{0,0,0,0,0,0},
    		{0,0,0,0,0,0},
    		{0,0,0,0,0,0},
    		{0,0,0,0,0,0},//ES_BASE
    		{0,0,0,0,0,0},//ES_RIGHT
    		{0,0,0,0,0,0},//ES_DOWN
    	};
    	return xys; 
    }
}
