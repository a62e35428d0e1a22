package cn.valnevel.app;

import cn.valnevel.io.zByteArrayStream;
import cn.valnevel.io.zRMS;
import cn.valnevel.lib.DevConfig;
import cn.valnevel.lib.GLLib;
import cn.valnevel.lib.cCP;
import cn.valnevel.lib.cMath;
import cn.valnevel.lib.cTouch;
import cn.valnevel.lib.zAnimNumber;
import cn.valnevel.lib.zAnimPlayer;
import cn.valnevel.lib.zFont;
import cn.valnevel.lib.zServiceAnim;
import cn.valnevel.lib.zServiceSprite;
import cn.valnevel.lib.zServiceText;
import cn.valnevel.lib.zSoundPlayer;
import cn.valnevel.lib.zSprite;

import java.io.InputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public class GameCanvas__ extends GLLib implements CommandListener {
	public static final int HighScore_MoreLine_By_Frame=12;		//每隔多少帧显示下一条排行榜记录
	public static final int HighScore_Margin_X=5;
	public static final int RECT_OFFSET_X=10;
	
    public static GameMIDlet midlet;
    public static int    LibID;
    public static int    GameMode;

    public static final String[][] ActorImages = {
    	{"/introduce1.bmp","/introduce1.png"},
    	{"/introduce2.bmp","/introduce2.png"},
    	{"/introduce3.bmp","/introduce3.png"},
    	{"/introduce4.bmp","/introduce4.png"},
    	{"/introduce5.bmp","/introduce5.png"},
    	{"/introduce6.bmp","/introduce6.png"},
    	{"/introduce7.bmp","/introduce7.png"},
    	{"/introduce8.bmp","/introduce8.png"},
    	{"/introduce9.bmp","/introduce9.png"},
    };
    
    /**
     * Positions are computed once on first use and kept in SKPos. Only softkeys whose SKState
     * entry is true are drawn.
     */
    public static void DrawSoftkey(Graphics g){
    	int[] bs={0,1};
    	if(SKPos==null){
    		AnimSK[0]=zServiceAnim.AnimCreate(
    				"/skl.bmp",
    				new String[]{"/sk.png"});	
    		AnimSK[1]=zServiceAnim.AnimCreate(
    				"/skr.bmp",
    				new String[]{"/sk.png"});	
    		short[][] tosp={{0,0},{0,0}};
    		SKPos=tosp;
    		int[] rct=AnimSK[1].GetFrameRect(0, 0);
    		SKPos[0][0]=400;
    		// The right softkey is placed so its frame is centred on the right screen edge.
    		SKPos[1][0]=(short) (800-((rct[2]-rct[0])>>1));
    		g.getFont().getHeight();
    		SKPos[0][1]=(short) (340);
    		SKPos[1][1]=(short) (480-((rct[3]-rct[0])>>1));		
    	}	
    	for (int i = 0; i < bs.length; i++) {
    		int j=bs[i];
    		if(SKState[j]){
    			AnimSK[j].SetPos(SKPos[i][0], SKPos[i][1]);
    			AnimSK[j].Render(g);
    		}
        }
    }
	public static final int  LEVELMAX=20;
	public static final  int COLOR_SK=0x111111;
	public static zAnimPlayer BG;
	public static zMainMenuTouch mainMenu;
	public static zSoundPlayer m_soundPlayer;
	public static zPlay Play;
	
    public static zIGMTouch  IGM;
	
	public static zAnimNumber m_AnimScore1;
	public static zAnimNumber m_AnimScore2;//显示日期
	public static zAnimNumber m_AnimScore3;//显示分数 
	public static zAnimNumber m_AnimScore4;
	public static zAnimNumber m_AnimScore5;
	public static final int MaxPoints=380;
	public static boolean s_Paused=false;			//记录暂停状态
	public static boolean s_SoundOn=true; //是否有声音 
	public static boolean isGuide;
	public static boolean isFirstGame;
	public static int gameLevelNum;
	public static int roleSum;
	public static int[]  FONTS_PAL = {
        0xffffff, 0x000000, 0xff0000, 0x000000,
        0x00ff00, 0x000000, 0x00ffff, 0x000000,
        0xffff00, 0x000000, 0xf0008e, 0xffffff,
        0xf26521, 0x000000, 0xffffff, 0xffffffff,
        0xff0000, 0xffffffff, 0x00ff00, 0xffffffff,
        0x0000ff, 0xffffffff, 0xffff00, 0xffffffff,
        0x800080, 0xffffffff, 0xf26521, 0xffffffff,
        0x7f7f7f, 0x000000, 0x000000, 0xffffff,
        0xec008c, 0xffffff, 0xf7941c, 0x000000,
        0xf7941c, 0xffffffff
	};
	public static int _target_GS;
	public static int SK_Y;
	public static zFont MainFont;
	public static short[][] SKPos;
	public static int s_GS_Donot_Direct_Use_This = 3;
	public static final int ACTORDATA_RECT_RSK=0;
	public static final int ACTORDATA_RECT_LEFT=1;
	public static final int ACTORDATA_RECT_RIGHT=2;
	public static final int[][] ACTORDATA_RECT={
		{750,430,50,50},//返回
		{20,120,80,80},//左箭头
		{700,120,80,80}//右箭头
	};
	
	public static zAnimPlayer m_AnimChengJiu[];

	public static int m_Page;
	public static int m_NowAchiveNum;//已获得成就数量
	public static int m_NowAchivePoints;//已获得成就点数
	private static zAnimPlayer[] arrowAnimPlayer;
	private static int imageIndex;
	private static boolean leftRightMove;
	private static zSoundPlayer clickSound;
	private static int moveDistance;
	private static zAnimPlayer nextBgAnimPlayer;

	public int FPS = 0;
	public int FPS_COUNT = 0;
	public int FPSTime = 0;

    public GameCanvas__(Object par1,Object par2)
    {
        // The saved data is loaded before the sound setting is read, and before any state is
        // entered.
        super(par1,par2);
        cTouch.TargetCanvas = this;
        zSprite ARROW_BMP = zServiceSprite.Get("/arrow.bmp", new String[]{"/arrow.png"}, false);
		for(int i=0; i < Arrow.length;i++){
			Arrow[i]=zServiceAnim.AnimCreate(ARROW_BMP);
			Arrow[i].SetAnim(i, -1);
		}
        
        DevConfig.sprite_useBitmapFont = true;
 	   	MainFont = new zFont("/jy.png", FONTS_PAL);	
 	   	MainFont.SetBitmapFontBorderHidden();
 	   	zServiceText.LoadPack(0, 0);
 	   	zServiceText.BuildCacheGlobal();
 	    setTouch(true);
 	   HighScore_Load();
 	   s_SoundOn=SCContext.isSoundOn();
    }
	
	public static void ACHIEVE_Enter(){
		if(m_AnimChengJiu==null){
			m_AnimChengJiu = new zAnimPlayer[18];
			for (int i = 0; i < m_AnimChengJiu.length; i++) {
				m_AnimChengJiu[i]=zServiceAnim.AnimCreate(
						"/chengjiu.bmp",
						"/chengjiu.png");
				m_AnimChengJiu[i].SetAnim(i, -1);
			}
		}
	}
	public static void ACHIEVE_Leave(){
	}
	/**
	 * Each page covers five achievements starting at m_Page*5. Bar widths scale the counts to 200
	 * pixels: 6 of 15 achievements gives 80, and 190 of 380 points gives 100.
	 */
	public static boolean ACHIEVE_Paint(Graphics g){
		zAnimPlayer tbg=GetBGAnim(4);
		tbg.Update();
		tbg.SetPos(400, 240);
		tbg.Render(g);
		
		for (int i = m_Page*5; i < m_Page*5+5; i++) {
			if(i<MAX_ACHIEVE){
				boolean temp=isFishAchieve[i];
        	}else{
        		break;
        	}
        }
		g.setColor(0xff0000);
		g.drawString("已获得成就数", 70, 20, Graphics.TOP|Graphics.HCENTER);
		g.setColor(0xffffffff);
		g.drawRect(20,40, 200, 40);
		g.setColor(0x00ffff);
		g.fillRect(20, 40, m_NowAchiveNum*200/MAX_ACHIEVE, 40);
		g.setColor(0xff0000);
		String  temp=m_NowAchiveNum+"/"+MAX_ACHIEVE;
		g.drawString(temp, 70, 50, Graphics.TOP|Graphics.HCENTER);
		
		g.setColor(0xff0000);
		g.drawString("已获得成就点数", 70, 100, Graphics.TOP|Graphics.HCENTER);
		g.setColor(0xffffffff);
		g.drawRect(20,120, 200, 40);
		g.setColor(0x00ffff);
		g.fillRect(20, 120, m_NowAchivePoints*200/MaxPoints, 40);
		g.setColor(0xff0000);
		String  temp2=m_NowAchivePoints  +"/"+MaxPoints;
		g.drawString(temp2, 70, 130, Graphics.TOP|Graphics.HCENTER);
		g.setColor(0xff0000);
		g.fillRect(30, 600, 80, 100);
		g.fillRect(720, 600, 80, 100);
		return false;
	}		
	
	public static boolean ACHIEVE_keyPressed(int KeyCode){
		switch(KeyCode){
		case -3:
		case '4':
			// With MAX_ACHIEVE at 15, pages run from 0 to 2 and wrap at both ends.
			if(m_Page>0){
				m_Page--;
			}else{
				m_Page=MAX_ACHIEVE/6;
			}
			break;
		case -4:
		case '6':
			if(m_Page<MAX_ACHIEVE/6){
				m_Page++;
			}else{
				m_Page=0;
				
			}
			break;
		case -6:
			SetState(4);
			break;
		case -7:
			SetState(4);
			break;
		}
		
		return false;
	}

	/**
	 * Maps screen regions to key codes so touch reuses ACHIEVE_keyPressed.
	 */
	public void ACHIEVE_pointerPressed(int x, int y){
		if(x>=0 && x<=160 && y>=440 && y<=480){
			keyPressed(-6);
		}else if(x>=640 && x<=800 && y>=440 && y<=480){
			keyPressed(-7);
		}else if(x>=30 && x<=110 && y>=600 && y<=700){
			keyPressed(-3);
		}else if(x>=720 && x<=800 && y>=600 && y<=700){
			keyPressed(-4);
		}
	}
	
	/**
	 * Portraits restart at the first image on each visit. ActorData_Leave nulls every player, so
	 * each visit loads them again.
	 */
	public static void ActorData_Enter(){
		SetSK(false, true);
		imageIndex = 0;
		leftRightMove = false;
		moveDistance = 0;
		if (bgAnimPlayer == null) {
			bgAnimPlayer = zServiceAnim.AnimCreate(ActorImages[imageIndex][0], ActorImages[imageIndex][1]);
			bgAnimPlayer.SetAnim(0, 1);
			bgAnimPlayer.SetPos(400, 240);
		}
		if (nextBgAnimPlayer == null) {
			nextBgAnimPlayer = zServiceAnim.AnimCreate(ActorImages[imageIndex][0], ActorImages[imageIndex][1]);
			nextBgAnimPlayer.SetAnim(0, 1);
			nextBgAnimPlayer.SetPos(400, 240);
		}
		
		arrowAnimPlayer = new zAnimPlayer[2];
		for (int i = 0; i < 2; i++) {
			if (arrowAnimPlayer[i] == null) {
				arrowAnimPlayer[i] = zServiceAnim.AnimCreate("/arrow.bmp", "/arrow.png");
				arrowAnimPlayer[i].SetAnim(i * 2, -1);
				// Adding 40 centres each arrow in its 80x80 rectangle, at (60,160) and (740,160).
				arrowAnimPlayer[i].SetPos(40 + ACTORDATA_RECT[i + 1][0], 40 + ACTORDATA_RECT[i + 1][1]);
			}
		}
		
		if (clickSound == null) {
			clickSound = new zSoundPlayer();
			clickSound.Load("/click.wav", 1);
		}
		
		setTouch(false);
	}
	
	public static void ActorData_Leave(){
		if (bgAnimPlayer != null) {
			zServiceAnim.AnimDestroy(bgAnimPlayer, true, true);
			bgAnimPlayer = null;
		}
		if (nextBgAnimPlayer != null) {
			zServiceAnim.AnimDestroy(nextBgAnimPlayer, true, true);
			nextBgAnimPlayer = null;
		}
		for (int i = 0; i < 2; i++) {
			if (arrowAnimPlayer[i] != null) {
				zServiceAnim.AnimDestroy(arrowAnimPlayer[i], true, true);
				arrowAnimPlayer[i] = null;
			}
		}
		if (clickSound != null) {
			clickSound.Unload();
			clickSound = null;
		}
	}
	
	/**
	 * Slide between two portraits. A tap sets moveDistance to 800, and each frame subtracts 30
	 * until it clamps at 0, so a slide takes 27 frames. On a left tap the old image moves from x
	 * 400 to 1200 while the new one enters from -400. On a right tap the old one moves to -400
	 * while the new one enters from 1200.
	 */
	public static void ActorData_Paint(Graphics g){
		if(leftRightMove){
			nextBgAnimPlayer.SetPos(1200 - moveDistance, 240);
			bgAnimPlayer.SetPos(400 - moveDistance, 240);
		}else{
			nextBgAnimPlayer.SetPos(moveDistance - 400, 240);
			bgAnimPlayer.SetPos(moveDistance + 400, 240);
		}
		nextBgAnimPlayer.Update();
		nextBgAnimPlayer.Render(g);
		bgAnimPlayer.Update();
		bgAnimPlayer.Render(g);
		for (int i = 0; i < 2; i++) {
			arrowAnimPlayer[i].Update();
			arrowAnimPlayer[i].Render(g);
		}
		moveDistance -= 30;
		moveDistance = moveDistance > 0 ? moveDistance : 0;
	}
	
	public static void ActorData_keyPressed(int KeyCode){
		
	}
	
	public static void ActorData_pointerPressed(int x, int y) {
		if (cTouch.Math_PointInRect(x, y, ACTORDATA_RECT[ACTORDATA_RECT_RSK])) {
			if (s_SoundOn) {
				clickSound.Play(1);
			}
			SetState(4);
		}
		if (cTouch.Math_PointInRect(x, y, ACTORDATA_RECT[ACTORDATA_RECT_LEFT])) {
			// Taps are ignored until the current slide has finished.
			if (moveDistance > 0) {
				return;
			}
			if (s_SoundOn) {
				clickSound.Play(1);
			}
			imageIndex--;
			// Wraps around, so index 0 goes to the last of the nine images.
			imageIndex = imageIndex < 0 ? ActorImages.length - 1 : imageIndex;
			leftRightMove = true;
			moveDistance = 800;
			// The image that is sliding out becomes nextBgAnimPlayer. The previous outgoing one is
			// destroyed first so only two players are ever alive.
			zServiceAnim.AnimDestroy(nextBgAnimPlayer, true, true);
			nextBgAnimPlayer = bgAnimPlayer;
			bgAnimPlayer = zServiceAnim.AnimCreate(ActorImages[imageIndex][0], ActorImages[imageIndex][1]);
			bgAnimPlayer.SetAnim(0, 1);
			bgAnimPlayer.SetPos(-400, 240);
		}
		if (cTouch.Math_PointInRect(x, y, ACTORDATA_RECT[ACTORDATA_RECT_RIGHT])) {
			if (moveDistance > 0) {
				return;
			}
			if (s_SoundOn) {
				clickSound.Play(1);
			}
			imageIndex++;
			imageIndex = imageIndex > ActorImages.length - 1 ? 0 : imageIndex;
			leftRightMove = false;
			moveDistance = 800;
			zServiceAnim.AnimDestroy(nextBgAnimPlayer, true, true);
			nextBgAnimPlayer = bgAnimPlayer;
			bgAnimPlayer = zServiceAnim.AnimCreate(ActorImages[imageIndex][0], ActorImages[imageIndex][1]);
			bgAnimPlayer.SetAnim(0, 1);
			bgAnimPlayer.SetPos(800 + 400, 240);
		}
		
	}
	
	public static zAnimPlayer Arrow[]=new zAnimPlayer[4];
    public static int BG_IDX = -1;
    public  static zAnimPlayer[] AnimSK=new zAnimPlayer[2];
    public static boolean[] SKState=new boolean[2];
    public static String[] SKLabel={"确定","返回"};			//左右软键文字

	/**
	 * Returns the cached background when the same index is asked for again. Otherwise it releases
	 * the previous sprite before loading. Entry 0 of a BGNames row is the animation file and the
	 * rest are its images. A negative index clears the background.
	 */
	public static zAnimPlayer GetBGAnim(int idx){
		if (idx == BG_IDX && BG!= null) return BG;
		if (idx >= 0){
			if (BG != null){
                zServiceSprite.Put(BG.GetSprite(), true, true);
			}
			String[] bgfile = null;
			bgfile = new String[Const.BGNames[idx].length - 1];
			System.arraycopy(Const.BGNames[idx], 1, bgfile, 0, bgfile.length);
			BG = zServiceAnim.AnimCreate(Const.BGNames[idx][0],bgfile);
			if (BG != null) BG.SetAnim(0, 1);
		}else{
			BG = null;
		}
		BG_IDX = idx;
		return BG;
	}
	
	
	public static void InitSoftkey(){
		AnimSK[0]=zServiceAnim.AnimCreate(
				"/skl.bmp",
				new String[]{"/sk.png"});	
		AnimSK[1]=zServiceAnim.AnimCreate(
				"/skr.bmp",
				new String[]{"/sk.png"});	
		short[][] tosp={{0,0},{0,0}};
		SKPos=tosp;
		int[] rct=AnimSK[1].GetFrameRect(0, 0);
		SKPos[0][0]=400;
		SKPos[1][0]=(short) (800-((rct[2]-rct[0])>>1));
		g.getFont().getHeight();
		SKPos[0][1]=(short) (340);
		SKPos[1][1]=(short) (480-((rct[3]-rct[0])>>1));		
		AnimSK[1].SetAnim(0, -1);
	}
		
	public static int LRSKRect[];//软键的矩形
	public static void GameOver_Enter(){
	}
	public static boolean GameOver_Leave(){
		return false;
	}
	public static boolean GameOver_Paint(Graphics g){
		return false;
	}	
	public static boolean GameOver_keyPressed(int KeyCode){
		return false;
	}
	
	
	
	public static void InitVirtualKey(int nextGS){
		// Old buttons are dropped first so only the next state's buttons remain. States 7 and 10
		// get one bottom-right button that sends -7.
		cTouch.ClearBtns();
		switch(nextGS){
		
		case 7:
			cTouch.AddBtn(800, 480,  new int[] {720, 430, 100, 100}  , 0, null, null, -7);
			break;
		case 10:
			cTouch.AddBtn(800, 480,  new int[] {720, 430, 100, 100}  , 0, null, null, -7);
			break;
		}

	}	
	
	//逻辑处理
	public void OnTick() throws Exception {
		
	}

	/**
	 * The whole screen is cleared every frame. States 2 and 3 pass straight through to 4, one
	 * frame each. Softkeys are painted last so they sit above every state.
	 */
	public void OnPaint() throws Exception {
		g.setColor(0x000000);
		g.fillRect(0, 0, 800, 480);
		switch (getState()){
		case 0:
			if(cCP.SoundOnOff_paint(g)){
				SetState(1);
			}
			break;
		case 1:
			if(cCP.Tiger_Paint(g)){
				SetState(2);
			}
			break;
		case 2:
			SetState(3);
			break;
		case 3:
			SetState(4);
			break;
		case 4:
			MainMenu_Paint(g);
			break;
		case 5:
			// In play the frame is drawn before the game logic advances.
			Play_Paint(g);
			Play_Update();
			break;
		case 6:
			Summary_Paint(g);
			break;
		case 7:
			HighScore_Paint(g);
			break;
		case 8:
			Loading_Paint(g);
			break;
		case 9:
			GameMIDlet.s_this.destroyApp(true);
			break;
		case 10:
			GameOver_Paint(g);
			break;
		case 12:
			ACHIEVE_Paint(g);
			break;
		case 13:
			ActorData_Paint(g);
			break;
		}
		DrawSoftkey(g);
	}

	public void OnPaintPause() throws Exception {
		
	}

	/**
	 * Menu music restarts only in states 4 and 13 and only if sound is on. hideNotify stops it in
	 * every state.
	 */
	public void OnResume() {
		switch (getState()){
		case 4:
		case 13:
			if(m_soundPlayer!=null && s_SoundOn){
				m_soundPlayer.Play();
			}
			break;
		case 5:
			zPlay.onResume();
			break;
		}
	}

	public void commandAction(Command command, Displayable displayable) {
		
	}

	public void hideNotify() {
		super.hideNotify();
		if(m_soundPlayer!=null){
			m_soundPlayer.Stop();
		}
	}

    /** 菜单*/
    private static void MainMenu_Enter() {
    	HighScore_Load();
    	if(mainMenu== null){  //第一次没有菜单要创建
    	       mainMenu = new zMainMenuTouch();
    	}else{//已存在则动态改变
    		mainMenu.MenuChange();
    	}
    	mainMenu.Init();
    	if(m_soundPlayer == null){
    		m_soundPlayer = new zSoundPlayer();
    		m_soundPlayer.Load("/bg.wav", 1);
    	}
    	if(s_SoundOn){
    		m_soundPlayer.Play();
    	}
    	setTouch(true);
    	SetSK(false, false);
    }

	public static void MainMenu_Leave() {
	    if(mainMenu!=null){
		  mainMenu.Finalize(); //转入游戏释放
		  mainMenu = null;
	    }
		
	}
	public static boolean MainMenu_Paint(Graphics g) {
		if(mainMenu!=null){
		   mainMenu.Draw(g);
		}
		return false;
	}
	public static int MainMenu_Update() {
		return 0;
		
	}	
    private static zAnimPlayer bgAnimPlayer; 
    
	public static void SetSK(boolean left,boolean right)
	{
		SKState = new boolean[]{left,right};
	}
	public static void SetSKLabel(String sk_l,String sk_r){
		SKLabel = new String[]{sk_l,sk_r};
	}

	/**
	 * Runs the Leave handler of the current state, rebuilds the touch buttons, then runs the Enter
	 * handler of the next one. The new value is stored last, so getState() still reports the old
	 * state inside both handlers. Storing nextGS whole also clears any substate in the upper 16
	 * bits. Returns the state that was left.
	 */
	public static final int SetState(int nextGS){
		int state = getState();
		switch(state){
		case 4:
			MainMenu_Leave();
			break;
		case 5:
			Play_Leave();
			break;
		case 6:
			Summary_Leave();
			break;
		case 7:
			HighScore_Leave();
			break;
		case 8:
			Loading_Leave();
			break;
		case 10:
			GameOver_Leave();
			break;
		case 12:
			ACHIEVE_Leave();
			break;
		case 13:
			ActorData_Leave();
			break;
		}
		InitVirtualKey(nextGS);
		switch(nextGS){
		case 4:
			MainMenu_Enter();
			break;
		case 5:
			Play_Enter();
			break;
		case 6:
			Summary_Enter();
			break;
		case 7:
			HighScore_Enter();
			break;
		case 8:
			Loading_Enter();
			break;
		case 10:
			GameOver_Enter();
			break;
		case 12:
			ACHIEVE_Enter();
			break;
		case 13:
			ActorData_Enter();
			break;
		}
		s_GS_Donot_Direct_Use_This = nextGS;
		return state;
	}

	/** 状态值的低16位为主状态 */
	public static final int getState(){
		return s_GS_Donot_Direct_Use_This & 0xffff;
	}

	/** 状态值的高16位为子状态 */
	public static final int getStateSub(){
		return s_GS_Donot_Direct_Use_This >> 16;
	}

	public static final void setStateSub(int sub){
		// Keeps the main state and replaces the upper 16 bits. For example, main state 5 with sub
		// 2 gives 0x00020005.
		s_GS_Donot_Direct_Use_This = s_GS_Donot_Direct_Use_This & 0xffff | sub << 16;
	}

	/** 参数为true时关闭cTouch.EnableTouh，为false时打开 */
	public static void setTouch(boolean enable){
		if(enable){
			cTouch.EnableTouh = false;
		}else{
			cTouch.EnableTouh = true;
		}
	}

	private static void Play_Enter() {
		SetSK(false, true);
		if(Play==null){
			 Play =new zPlay();
		}
		if(IGM==null){
			IGM = new zIGMTouch();
		}
		IGM.Init();
		setTouch(false);
	}
	/**
	 * IGM is finalized but kept for the next Play_Enter. Play is dropped and rebuilt.
	 */
	public static void Play_Leave() {
		IGM.Finalize();
	    if(Play!=null){
	    	Play.unload();
		   Play = null;
	    }
	}
	public static boolean Play_Paint(Graphics g) {
	    if(Play!=null){
	    	Play.draw(g);
	    }
		return false;
	}
	public static int Play_Update() {
		if(Play!=null){
			Play.update();
		}
		return 0;
	}
	public static void StartLoading(int index){
	}
	
	public void keyPressed(int keyCode){
		super.keyPressed(keyCode);
		
		switch (getState())
        {
		case 0:
			if(cCP.SoundOnOff_Update(keyCode)){
				SetState(1);
			}
			break;
		case 4:
			mainMenu.keyPressed(keyCode);
			break;
		case 7:
			HighScore_keyPressed(keyCode);
			break;	
		case 12:
			ACHIEVE_keyPressed(keyCode);
			break;
		case 5:
			Play.keyPressed(keyCode);
			break;
		case 6:
			Summary_Keypressed(keyCode);
			break;
		case 9:
        try
        {
            switch (cCP.MoreGame_Update(GameMIDlet.s_this, keyCode))
            {
                case 1:
                	GameMIDlet.s_this.platformRequest("%URL_MOREGAME%?%CPID%&%CONTENTID%");
                    // 继续执行退出
                case 2:
                	GameMIDlet.s_this.destroyApp(true);
                    break;
            }
        }
        catch (Exception ex)
        {
           
        }
		break;
		case 10:
			GameOver_keyPressed(keyCode);
			break;
		}
	}	
	
	public void pointerPressed(int x,int y){
		switch (getState()){		
		case 12:
			ACHIEVE_pointerPressed(x,y);
			break;
		case 13:
			ActorData_pointerPressed(x, y);
			break;
		case 5:
			Play.pointerPressed(x, y);
			break;
		}
	}
	
	public void pointerReleased(int x,int y){
		switch (getState()){
		case 5:
			Play.pointerReleased(x,y);
			break;
		}
	}
	
	public void pointerDragged(int x,int y){
		switch (getState()){
		case 5:
			Play.pointerDragged(x,y);
			break;
		}
	}
	
	public void keyReleased(int keyCode){
		super.keyReleased(keyCode);	
	}
	private static void Summary_Enter() {
		
		}
	private static void Summary_Leave() {
		
		}
	public static boolean Summary_Paint(Graphics g) {	
		
		
		return true;
		}
	private static void Summary_PaintString(int row,Graphics g) {
		
		}
	public static void Summary_Keypressed(int keyCode){
		
	}
	public static int Summary_Update() {
		return 0;
	}
	
	 /** 场景*/
    private static void Loading_Enter() {
    }
    private static void Loading_Leave() {
    }
    public static boolean Loading_Paint(Graphics g) {
    	return false;
    }

    public static int Loading_Update() {
    	return 0;

    }
	
	public static int HighScore_ListMode = 0;
	public static int MAX_ACHIEVE=15;
	public static boolean[] isFishAchieve=new boolean[MAX_ACHIEVE];
	public static int     LastScore=0;
	
	public static int    HighScoreTitle_Y = -1;
	public static int[]  ListRect = new int[4];
	public static final int TOP_COUNT = 5;			//榜上列表数量
	
	public static int HighScore_Paint_Count;      //业务逻辑控制--排行榜滚动

	public static int LEVELSTAR[] = new int[20]; //每关星级

	//排行榜自己的状态参数(显示时参照)
	public static int HighScore_SelfIndex = -1;   //即将显示高光的行的序号
	public static int HighScore_SelfMode = 0;    //即将显示高光的榜
	
	 /**
     * 从RMS中读取存档数据
     */
    public static void HighScore_Load(){
    	boolean loadRms = false;
    	try{
    		InputStream is = zRMS.GetRmsInputStream("SGTD");
    		if(is != null){
    			zByteArrayStream raw = new zByteArrayStream(is);
    			is.close();
            	isFirstGame = raw.GetBoolean();
            	isGuide = raw.GetBoolean();
            	roleSum = raw.GetInt();
            	gameLevelNum= raw.GetInt();
            	for (int i = 0; i < 20; i++) {
    				LEVELSTAR[i] = raw.GetInt();
    			}
            	loadRms = true;
    		}
    	}
    	catch (Exception e){
    		e.printStackTrace();
    	}
    	if(!loadRms){
    		isGuide = true;
    		isFirstGame = true;
    		gameLevelNum=1;
    		roleSum=3;
    	}
    }
    
    
    /**
     * 保存存档数据到RMS中
     */
    public static void HighScore_Save(){
    	// The field order must match HighScore_Load exactly.
    	try{
    		byte[] data = new byte[128];
			zByteArrayStream raw = new zByteArrayStream(data);

			raw.SetBoolean(isFirstGame);
        	raw.SetBoolean(isGuide);
        	raw.SetInt(roleSum);
        	raw.SetInt(gameLevelNum);
        	for (int i = 0; i < 20; i++) {
        		raw.SetInt(LEVELSTAR[i]);
			}

    		zRMS.Rms_Write("SGTD", data);
    	}catch (Exception e){
    		e.printStackTrace();
    	}
    }
    


	public static void playData_Save() {
		try {

			byte[] data = new byte[512];
			zByteArrayStream raw = new zByteArrayStream(data);
			
	 		zRMS.Rms_Write("SGTD", data);
		}catch (Exception e){
    		e.printStackTrace();
    	}
 	}
	/**
     * 加载RMS数据
     */	
	public static void playData_Load() {
		try {
			InputStream is = zRMS.GetRmsInputStream("SGTD");
	 		if(is!= null){
	 			zByteArrayStream raw = new zByteArrayStream(is);
	 			is.close();		 			
	 		}
		}catch (Exception e){
    		e.printStackTrace();
    	}
 	}
   
    /**
     * 将当前的分数与列表的进行比较
     * @return 如果排上行,则返回所在行号,否则为-1
     */
    public static int HighScoreCheck(int mode, int score){
    	HighScore_SelfIndex = -1;
    	HighScore_SelfMode = -1;
    	HighScore_ListMode = mode;
    	int ret = -1;
    	int[]scores = HighScores[mode];
    	for(int i = 0; i < scores.length; i++){
    		if(score > scores[i]){
    			int end = scores.length - ( i + 1);
    			if(end > 0){
    				System.arraycopy(scores, i, scores,  i + 1, end);//放入 
    			}
    			scores[i] = score;
   				HighScore_Save();                                //更新才存盘
    			ret = i;
    			HighScore_SelfIndex = i;
    			HighScore_SelfMode = mode;
    			break;
    		}
    	}
   		return ret;
    }
    
	public static int[][] HighScores;
	public static String[][] HighScoresDate;
    public static void HighScore_Enter(){
    	HighScore_SelfIndex = -1;
    	HighScore_Load();

    	if(LastScore > 0){
    		HighScoreCheck(GameMode, LastScore);
    	}
    	HighScore_Paint_Count = 0;
    	SetSK(false, true);
    	LRSKRect = new int[]{760,440,100,100};
    }
    private static void HighScore_Leave() {
    	LastScore=-1;
    	m_AnimScore1.Clean();
		m_AnimScore2.Clean();
		m_AnimScore3.Clean();
		m_AnimScore4.Clean();
		m_AnimScore5.Clean();
    }
    
    public static int HighScore_Update() {
		return 0;	
    }
    /**
     * Reveals one more row every HighScore_MoreLine_By_Frame frames. With 12 frames per row and 5
     * rows, the list is complete after 60 frames.
     */
    public static boolean HighScore_Paint(Graphics g) {
       //绘制底图
    	zAnimPlayer BG;
    	BG= GetBGAnim(5);
    	if(BG!=null)
    	{
	        BG.Update();
			BG.SetPos(400, 240);
			BG.Render(g);
    	}


        AnimSK[1].SetPos(LRSKRect[0], LRSKRect[1]);
        AnimSK[1].SetAnim(0, -1);
        AnimSK[1].Render(g);
        
        
        int rowY = 110;
        // Row spacing is two font heights plus 15, e.g. a font 20 pixels high gives 55.
        int lineH = (g.getFont().getHeight()<<1)+15;
        
        int paintCount = HighScore_Paint_Count/HighScore_MoreLine_By_Frame;
        int end = paintCount > TOP_COUNT ? TOP_COUNT : paintCount;	//最大行数
        	for(int i = 0; i < end; i++){
        		g.setColor(0x000000);
    	        // Dates never set are drawn as empty strings.
    	        if(HighScoresDate[HighScore_ListMode][i]==null){
    	        	HighScoresDate[HighScore_ListMode][i]="";
    	        }
				m_AnimScore2.SetText(HighScoresDate[HighScore_ListMode][i]);
				m_AnimScore2.Draw(g, ListRect[0], rowY, Graphics.BOTTOM|Graphics.HCENTER);
    	        // Red is used only when the list on screen is the one the last check placed a
    	        // score in.
    	        if(i== HighScore_SelfIndex && HighScore_SelfMode == HighScore_ListMode){
    	        	MainFont.SetSystemFontColor(0xff0000);//自己的分数红色
    	        }else{
    	           MainFont.SetSystemFontColor(0x000000);//其他分数黑色
    	        }
    	        int score= HighScores[HighScore_ListMode][i];
    	        // The newest revealed row shows a random number each frame, so it appears to roll
    	        // until the next row appears. Once paintCount passes TOP_COUNT, every row shows
    	        // its stored score.
    	        if(i==paintCount-1){
    	        	score=cMath.Math_Rand(0,10000);
    	        }
    	        m_AnimScore3.SetText(String.valueOf(score));
				m_AnimScore3.Draw(g, 400, rowY, Graphics.BOTTOM|Graphics.HCENTER);
	    		rowY += lineH;
        	}
        	HighScore_Paint_Count++;
        	
        	return false;
    	
    }
    
    public static boolean HighScore_keyPressed(int keyCode) {
    	switch (keyCode) {
    	
    	case -3:
		case '4':
			// Resetting the counter replays the row-by-row reveal for the other list.
			HighScore_Paint_Count=0;
			HighScore_ListMode--;
			break;
		case -4:
		case '6':
			HighScore_Paint_Count=0;
			HighScore_ListMode++;
			break;
    	case -7:
    		SetState(4);
    	    SetSK(false, true);
    		break;
    	default:return false;
    	}
    	return false;
    }

}
