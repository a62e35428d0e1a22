/*
 * Runs the game's screens as a single state machine over static state: one packed state value
 * chooses which group of Enter, Leave, Paint and key or pointer handlers runs, and SetState always
 * calls the old state's Leave, then rebuilds the touch buttons, then calls the new state's Enter.
 * OnPaint clears the 800x480 screen each frame, paints the current state (some states only chain
 * to the next one), then draws the soft keys on top. Touch and key events are routed by the same
 * state value. A record store keeps progress as a fixed sequence of fields, which HighScore_Load
 * and HighScore_Save must read and write in the same order.
 */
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

public class GameCanvas extends GLLib implements CommandListener {
	public static int gameLevelNum;//当前最后一关
	public static int roleSum;                    //剩余角色数量
	public static boolean isGuide;//新手指导
	public static boolean isFirstGame;//是否第一次进入游戏
	public static final int COLOR_SK = 0x111111;
	
	/**
	 * The sound flag is read from SCContext in the constructor; OnResume, MainMenu_Enter and the
	 * character pages check it before playing audio.
	 */
	public int FPS = 0;
	public int FPS_COUNT = 0;
	public int FPSTime = 0;
	public static boolean s_SoundOn = true;
	public static int LibID;
	public static int GameMode;
	public static int m_NowAchiveNum;
	public static int m_NowAchivePoints;
	public static GameMIDlet midlet;// 全局需要的
	// 字体调色板
	public static int[] FONTS_PAL = { 0xffffff, 0x000000,
			0xff0000, 0x000000,
			0x00ff00, 0x000000,
			0x00ffff, 0x000000,
			0xffff00, 0x000000,
			0xf0008e, 0xffffff,
			0xf26521, 0x000000,
			0xffffff, -1,
			0xff0000, -1,
			0x00ff00, -1,
			0x0000ff, -1,
			0xffff00, -1,
			0x800080, -1,
			0xf26521, -1,
			0x7f7f7f, 0x000000,
			0x000000, 0xffffff,
			0xec008c, 0xffffff,
			0xf7941c, 0x000000,
			0xf7941c, -1,
			};
	public static zFont MainFont;
	public static zAnimPlayer[] Arrow = new zAnimPlayer[4];
	public static zPlay Play;// 游戏状态需要的
	public static zIGMTouch IGM;
	public static int BG_IDX = -1;
	public static zAnimPlayer BG;
	public static zSoundPlayer m_soundPlayer;
	public static zAnimPlayer[] m_AnimChengJiu;
	public static zAnimNumber m_AnimScore1;
	public static zAnimNumber m_AnimScore2;
	public static zAnimNumber m_AnimScore3;
	public static zAnimNumber m_AnimScore4;
	public static zAnimNumber m_AnimScore5;
	public static int m_Page;
	public static final int TOP_COUNT = 5;
	public static final int MaxPoints =380;
	public static zAnimPlayer[] AnimSK = new zAnimPlayer[2];// 软键动画
	public static boolean[] SKState = new boolean[2];
	public static String[] SKLabel = { "确定", "返回" };
	public static short[][] SKPos;
	/**
	 * Packed state: the low 16 bits hold the main state and the higher bits hold the sub-state, so
	 * read it through getState and getStateSub.
	 */
	public static int s_GS_Donot_Direct_Use_This = Const.GS_INIT;
	public static int _target_GS;
	public static boolean s_Paused;
	public static int[][] HighScores;
	public static String[][] HighScoresDate;

	/**
	 * Loads the four arrow animations (animation 0 to 3 on one sprite) and the bitmap font, whose
	 * flag must be set before the zFont is built. It also builds the text cache, loads saved
	 * progress and reads the sound setting.
	 */
	public GameCanvas(Object canvas, Object txtLib) {
		super(canvas, txtLib);
		cTouch.TargetCanvas = this;
		zSprite sprite = zServiceSprite.Get("/arrow.bmp",
				new String[] { "/arrow.png" }, false);
		for (int i = 0; i < 4; i++) {
			Arrow[i] = zServiceAnim.AnimCreate(sprite);
			Arrow[i].SetAnim(i, -1);
		}
		DevConfig.sprite_useBitmapFont = true;
		MainFont = new zFont("/jy.png", FONTS_PAL);
		MainFont.SetBitmapFontBorderHidden();
		{
			zServiceText.LoadPack(0, 0);
			zServiceText.BuildCacheGlobal();
		}
		setTouch(true);
		HighScore_Load();
		s_SoundOn = SCContext.isSoundOn();
	}

	/**
	 * Builds the 18 achievement icon players only on the first entry, each showing the animation
	 * of its own index; ACHIEVE_Leave frees nothing, so they persist between visits.
	 */
	public static void ACHIEVE_Enter() {
		if(m_AnimChengJiu == null){
			m_AnimChengJiu = new zAnimPlayer[18];
			for (int i = 0; i < m_AnimChengJiu.length; i++) {
				m_AnimChengJiu[i] = zServiceAnim.AnimCreate("/chengjiu.bmp",
						"/chengjiu.png");
				m_AnimChengJiu[i].SetAnim(i, -1);
			}
		}
	}

	public static void ACHIEVE_Leave() {

	}

	/**
	 * Draws two progress bars 200 px wide whose fill scales with the count, e.g. 6 of 15
	 * achievements gives 200*6/15 = 80 px and 95 of 380 points gives 50 px. The two red boxes at
	 * the bottom are the page-left and page-right tap areas checked in ACHIEVE_pointerPressed.
	 */
	public static boolean ACHIEVE_Paint(Graphics g) {

		zAnimPlayer ap = GetBGAnim(4);
		ap.Update();
		ap.SetPos(400, 240);
		ap.Render(g);
		
		for (int i = m_Page * TOP_COUNT; i < m_Page * TOP_COUNT + TOP_COUNT; i++) {
			if(i >= MAX_ACHIEVE) break;
			boolean b = isFishAchieve[i];//成就是否获得
		}
		g.setColor(0xff0000);
		g.drawString("已获得成就数", 70,20, Graphics.HCENTER|Graphics.TOP);
		
		g.setColor(0xffffff);
		g.drawRect(20, 40, 200, 40);
		g.setColor(0x00ffff);
		g.fillRect(20, 40, 200*m_NowAchiveNum/MAX_ACHIEVE, 40);
		g.setColor(0xff0000);
		g.drawString(""+m_NowAchiveNum+"/"+MAX_ACHIEVE, 70,50, Graphics.HCENTER|Graphics.TOP);
		
		g.setColor(0xff0000);
		g.drawString("已获得成就点数", 70,100, Graphics.HCENTER|Graphics.TOP);
		
		g.setColor(0xffffff);
		g.drawRect(20, 120, 200, 40);
		g.setColor(0x00ffff);
		g.fillRect(20, 120, 200*m_NowAchivePoints/MaxPoints, 40);
		g.setColor(0xff0000);
		g.drawString(""+m_NowAchivePoints+"/"+MaxPoints, 70,130, Graphics.HCENTER|Graphics.TOP);
		g.setColor(0xff0000);
		g.fillRect(30, 340, 80, 100);
		g.fillRect(720, 340, 80, 100);
		return false;
	}

	/**
	 * Pages run from 0 to MAX_ACHIEVE/6, which is 0 to 2 when MAX_ACHIEVE is 15, and wrap at both
	 * ends: right from 2 goes to 0, left from 0 goes to 2. Codes -6 and -7 return to the main
	 * menu.
	 */
	public static boolean ACHIEVE_keyPressed(int _key) {
		switch (_key) {
		case -4:
		case KEY_NUM6:
			if(m_Page<(MAX_ACHIEVE/6)){
				m_Page+=1;
			}else{
				m_Page=0;
			}
			break;
		case -3:
		case KEY_NUM4:
			if(m_Page>0){
				m_Page-=1;
			}else{
				m_Page=(MAX_ACHIEVE/6);
			}
			break;
		case -6:
		case -7:
			SetState(Const.GS_MAINMENU);
			break;
		default:
		}
		return false;
	}
	
	public static int[] LRSKRect;
	private static int moveDistance;//移动图片的步数
	/**
	 * Always restarts on the first character image with no slide running. The arrow array is
	 * reallocated on every entry, so both arrows are created each time and centred in their tap
	 * rectangles: 20+40, 120+40 gives (60,160) and 700+40 gives (740,160).
	 */
	public static void ActorData_Enter() {
		SetSK(false, true);
		imageIndex = 0;
		leftRightMove = false;
		moveDistance = 0;
		if(bgAnimPlayer==null){
			bgAnimPlayer = zServiceAnim.AnimCreate(ActorImages[imageIndex][0], ActorImages[imageIndex][1]);//images下的
			bgAnimPlayer.SetAnim(0, 1);
			bgAnimPlayer.SetPos(400, 240);
		}
		
		if(nextBgAnimPlayer==null){
			nextBgAnimPlayer = zServiceAnim.AnimCreate(ActorImages[imageIndex][0], ActorImages[imageIndex][1]);//images下的
			nextBgAnimPlayer.SetAnim(0, 1);
			nextBgAnimPlayer.SetPos(400, 240);
		}
		
		arrowAnimPlayer = new zAnimPlayer[2];
		for(int i=0; i<arrowAnimPlayer.length; i++){
			if(arrowAnimPlayer[i]==null){
				arrowAnimPlayer[i] = zServiceAnim.AnimCreate("/arrow.bmp", "/arrow.png");
					if (i==0) {
						arrowAnimPlayer[i].SetAnim(0, -1);//左边箭头
					}
					else {
						arrowAnimPlayer[i].SetAnim(2, -1);//右边箭头
					}
				arrowAnimPlayer[i].SetPos(ACTORDATA_RECT[i+1][0]+40, ACTORDATA_RECT[i+1][1]+40);
			}
		}
		if(clickSound==null){
			clickSound = new zSoundPlayer();
			clickSound.Load("/click.wav", 1);
		}
		// Passing false sets cTouch.EnableTouch to true on this screen.
		setTouch(false);
	}

	/**
	 * Frees everything ActorData_Enter created and nulls it, so the next entry builds fresh
	 * players and reloads the click sound.
	 */
	public static void ActorData_Leave() {
		
		if(bgAnimPlayer!=null){
			zServiceAnim.AnimDestroy(bgAnimPlayer, true, true);
			bgAnimPlayer = null;
		}
		if(nextBgAnimPlayer!=null){
			zServiceAnim.AnimDestroy(nextBgAnimPlayer, true, true);
			nextBgAnimPlayer = null;
		}
		for(int i=0; i<arrowAnimPlayer.length; i++){
			if(arrowAnimPlayer[i]!=null){
				zServiceAnim.AnimDestroy(arrowAnimPlayer[i], true, true);
				arrowAnimPlayer[i] = null;
			}
		}
		if(clickSound!=null){
			clickSound.Unload();
			clickSound = null;
		}
	}
	
	private static boolean leftRightMove;//是否是左移  false右移
	/**
	 * Slides between two images. A tap sets moveDistance to 800 and each frame subtracts 30, so
	 * the slide lasts 27 frames. For a left tap the new image moves from x = -400 to 400 while the
	 * old one moves from 400 to 1200; a right tap mirrors this. Positions are set before the
	 * decrement, so the first frame shows the start pose.
	 */
	public static void ActorData_Paint(Graphics g) {
		if(leftRightMove){
			nextBgAnimPlayer.SetPos(1200-moveDistance, 240);
			bgAnimPlayer.SetPos(400-moveDistance, 240);
		}else{
			nextBgAnimPlayer.SetPos(-400+moveDistance, 240);
			bgAnimPlayer.SetPos(400+moveDistance, 240);
		}
		nextBgAnimPlayer.Update();
		nextBgAnimPlayer.Render(g);
		bgAnimPlayer.Update();
		bgAnimPlayer.Render(g);
		for(int i=0; i<arrowAnimPlayer.length; i++){
			arrowAnimPlayer[i].Update();
			arrowAnimPlayer[i].Render(g);
		}
		
		moveDistance-=30;
		if(moveDistance<=0) moveDistance=0;
	}
	
	public static void ActorData_keyPressed(int _key) {	
		
	}

	public static void GameOver_Enter() {

	}

	public static boolean GameOver_Leave() {

		return false;
	}

	public static boolean GameOver_Paint(Graphics g) {

		return false;
	}

	public static boolean GameOver_keyPressed(int _key) {

		return false;
	}

	/**
	 * Keeps a single cached background and rebuilds it only when the requested type differs or
	 * none is loaded, first releasing the old sprite. A BGNames row {a, b, c} becomes
	 * AnimCreate(a, {b, c}). A negative type drops the background. If creation returns null,
	 * BG_IDX is still recorded and the next call retries because BG is null.
	 */
	public static zAnimPlayer GetBGAnim(int bgType) {
		if ((bgType != BG_IDX) || (BG == null)) {
			if (bgType >= 0) {
				if (BG != null)
					zServiceSprite.Put(BG.GetSprite(), true, true);
				String[] as = new String[Const.BGNames[bgType].length - 1];
				System.arraycopy(Const.BGNames[bgType], 1, as, 0, as.length);
				
				BG = zServiceAnim.AnimCreate(Const.BGNames[bgType][0], as);
				if(BG!=null) BG.SetAnim(0, 1);
			} else {
				BG = null;
			}

			BG_IDX = bgType;
			return BG;
		}
		return BG;
	}

	/**
	 * Inserts into a list kept in descending order. With {500, 300, 100} and 350, index 0 is
	 * skipped because 350 <= 500; at index 1 the tail shifts right to {500, 300, 300} and 350 is
	 * written, giving {500, 350, 300}, a save, and a return of 1. A score equal to an entry goes
	 * below it, and a score beating no entry returns -1 and leaves the list unchanged.
	 */
	public static int HighScoreCheck(int type, int myScore) {
		boolean isInsert = false;
		int out = 0;
		int[] scores = HighScores[type];
		HighScore_SelfIndex = -1;
		HighScore_SelfMode = -1;
		HighScore_ListMode = type;
		for (int i = 0; i < scores.length; i++) {
			out = i;
			if (myScore <= scores[i])
				continue;

			// Moving everything after i one place to the right drops the lowest entry off the end.
			int len = scores.length - (i + 1);

			if (len > 0) {
				System.arraycopy(scores, i, scores, i + 1, len);
			}

			scores[i] = myScore;
			HighScore_Save();
			isInsert = true;
			HighScore_SelfIndex = i;
			HighScore_SelfMode = type;
			break;
		}
		return !isInsert ? -1 : out;

	}

	public static int[] ListRect = new int[4];
	public static int HighScore_Paint_Count;

	/**
	 * A positive LastScore from the last game is merged into the GameMode list here.
	 * HighScore_Leave resets it to -1 so that entering again does not insert the same score twice.
	 */
	public static void HighScore_Enter() {
		HighScore_SelfIndex = -1;
		HighScore_Load();
		if (LastScore > 0) {
			HighScoreCheck(GameMode, LastScore);
		}
		HighScore_Paint_Count = 0;
		{
			SetSK(false, true);
			LRSKRect = new int[]{760,440,100,100};			
		}
	}

	/**
	 * All five score number animations must already exist here, because each is cleaned without a
	 * null check.
	 */
	private static void HighScore_Leave() {
		LastScore = -1;
		m_AnimScore1.Clean();
		m_AnimScore2.Clean();
		m_AnimScore3.Clean();
		m_AnimScore4.Clean();
		m_AnimScore5.Clean();
	}
	
	/**
	 * Reads the fields in the order HighScore_Save writes them: two booleans, two ints, then 20
	 * level star ints. If the record is missing or reading throws, the four leading fields are
	 * reset to first-run defaults, while LEVELSTAR keeps whatever values were read before the
	 * failure.
	 */
	public static void HighScore_Load(){
		boolean bRet = false;
		try {
			InputStream is = zRMS.GetRmsInputStream(Const.RMS_NAME);
			if (is != null) {
				zByteArrayStream data = new zByteArrayStream(is);
				is.close();
				isFirstGame = data.GetBoolean();
				isGuide = data.GetBoolean();
				roleSum = data.GetInt();
				gameLevelNum = data.GetInt();
				
				for(int i=0; i<20; i++){
					LEVELSTAR[i] = data.GetInt();
				}
				bRet = true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		if(!bRet){
			isGuide = true;
			isFirstGame = true;
			gameLevelNum = 1;
			roleSum = 3;
			return;
		}

	}

	/**
	 * Reveals one row every 12 frames: count = paint count / 12, capped at 5 rows. At frame 30,
	 * count is 2, so rows 0 and 1 show and row 1 shows a random value. From frame 72, count is 6,
	 * no row equals count - 1, and every row shows its real score. Rows are spaced two font
	 * heights plus 15 px apart.
	 */
	public static boolean HighScore_Paint(Graphics g) {
		zAnimPlayer ap = GetBGAnim(5);
		if(ap!=null){
			ap.Update();
			ap.SetPos(400, 240);
			ap.Render(g);		
		}
		//显示返回 SK
		AnimSK[1].SetPos(LRSKRect[0], LRSKRect[1]);
		AnimSK[1].SetAnim(0, -1);
		AnimSK[1].Render(g);		
		int y = 110;
		int space = (g.getFont().getHeight() << 1) + 15;
		int count = HighScore_Paint_Count / HighScore_MoreLine_By_Frame;
		int len = count;
		if (len > TOP_COUNT) {
			len = TOP_COUNT;
		}
		for (int i = 0; i < len; i++) {
			g.setColor(0);
			if (HighScoresDate[HighScore_ListMode][i] == null) {
				// An empty string replaces a missing date so that SetText always receives text.
				HighScoresDate[HighScore_ListMode][i] = "";
			}
			m_AnimScore2.SetText(HighScoresDate[HighScore_ListMode][i]);
			m_AnimScore2.Draw(g, ListRect[0], y, g.HCENTER | g.BOTTOM);
			if ((i == HighScore_SelfIndex)
					&& (HighScore_SelfMode == HighScore_ListMode))
				MainFont.SetSystemFontColor(0xff0000);
			else
				MainFont.SetSystemFontColor(0x000000);
			int score = HighScores[HighScore_ListMode][i];
			// 正在出现的一行显示滚动的随机数
			if (i == count - 1) {
				score = cMath.Math_Rand(0, 10000);
			}
			m_AnimScore3.SetText(String.valueOf(score));
			m_AnimScore3.Draw(g, 400, y, g.HCENTER | g.BOTTOM);
			y += space;
		}

		++HighScore_Paint_Count;
		return false;
	}

	/**
	 * The field order here is the record layout that HighScore_Load depends on; adding or
	 * reordering a field requires the same change in both methods.
	 */
	public static void HighScore_Save() {
		try {
			byte[] bytes = new byte[128];
			zByteArrayStream data = new zByteArrayStream(bytes);
			data.SetBoolean(isFirstGame);
			data.SetBoolean(isGuide);
			data.SetInt(roleSum);
			data.SetInt(gameLevelNum);
			for(int i=0; i<20; i++){
				data.SetInt(LEVELSTAR[i]);
			}
			zRMS.Rms_Write(Const.RMS_NAME, bytes);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The list being shown, and the row highlighted in red as the player's new entry; the
	 * highlight only appears when SelfMode matches ListMode.
	 */
	public static int HighScore_ListMode = 0;
	public static int HighScore_SelfIndex = -1;
	public static int HighScore_SelfMode = 0;

	public static int HighScore_Update() {

		return 0;
	}

	public static boolean HighScore_keyPressed(int _key) {
		switch (_key) {
		case -4:
		case KEY_NUM6:
			// Switching lists restarts the row reveal, wrapping at both ends.
			HighScore_Paint_Count = 0;
			HighScore_ListMode = (HighScore_ListMode + 1) % HighScores.length;
			break;
		case -3:
		case KEY_NUM4:
			HighScore_Paint_Count = 0;
			// Adding length - 1 instead of subtracting 1 keeps the remainder non-negative; with 3
			// lists, going left from 0 gives (0+3-1)%3 = 2.
			HighScore_ListMode = (HighScore_ListMode + HighScores.length - 1) % HighScores.length;
			break;
		case -7:
			SetSK(false,true);
			SetState(Const.GS_MAINMENU);
			break;
		default:
		}
		return false;
	}
	
	/**
	 * Runs between the old state's Leave and the new state's Enter. It replaces all touch buttons,
	 * and the high-score and game-over screens get one rectangle at (720,430) sized 100x100 that
	 * sends key code -7, the back key in HighScore_keyPressed.
	 */
	public static void InitVirtualKey(int gs) {
		cTouch.ClearBtns();

		switch (gs) {
		case Const.GS_HIGHSCORE:
			cTouch.AddBtn(800, 480, new int[] {720, 430,100,100 }, 0, null, null, -7);					
			break;
		case Const.GS_GAMEOVER:
			cTouch.AddBtn(800, 480, new int[] {720, 430,100,100 }, 0, null, null, -7);					
			break;
		default:
			break;
		}
	}
	
	/**
	 * The right soft key sits with its frame centred on the bottom-right corner: if the frame
	 * spans 100 by 60, its position is (800-50, 480-30) = (750, 450). DrawSoftkey repeats this
	 * setup lazily when SKPos is still null.
	 */
	public static void InitSoftkey() {
		AnimSK[0] = zServiceAnim.AnimCreate("/skl.bmp", new String[]{"/sk.png"});
		AnimSK[1] = zServiceAnim.AnimCreate("/skr.bmp", new String[]{"/sk.png"});
		SKPos = new short[2][2];
		int[] bound = AnimSK[1].GetFrameRect(0, 0);
		
		//左侧按钮
		SKPos[0][0] = 400;
		//右侧按钮
		SKPos[1][0] = (short)((800 - ((bound[2] - bound[0]) >> 1)));
		
		//左侧按钮
		SKPos[0][1] = 340;
		//右侧按钮
		SKPos[1][1] = (short)((480 - ((bound[3] - bound[1]) >> 1)));
		
		AnimSK[1].SetAnim(0, -1);
	}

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

	/**
	 * Reloads saved progress each time the menu opens. Background music is loaded once and kept
	 * between visits, but it only plays when sound is on.
	 */
	private static void MainMenu_Enter() {
		HighScore_Load();
		if (mainMenu == null) {
			mainMenu = new zMainMenuTouch();
		}else{
			mainMenu.MenuChange();	
		}
		mainMenu.Init();
		
		if (m_soundPlayer == null) {
			m_soundPlayer = new zSoundPlayer();
			m_soundPlayer.Load("/bg.wav", 1);
		}
		if(s_SoundOn)
			m_soundPlayer.Play();
		
		setTouch(true);
		SetSK(false, false);
	}

	public static void MainMenu_Leave() {
		if (mainMenu != null) {
			mainMenu.Finalize();
			mainMenu = null;
		}
	}

	public static boolean MainMenu_Paint(Graphics g) {
		if (mainMenu != null) {
			mainMenu.Draw(g);
		}

		return false;
	}

	public static zMainMenuTouch mainMenu;

	public static int MainMenu_Update() {

		return 0;
	}

	/**
	 * The game object and the in-game menu are created lazily; the in-game menu is kept after
	 * Play_Leave and only re-initialised here.
	 */
	private static void Play_Enter() {
		SetSK(false, true);
		
		if (Play == null)
			Play = new zPlay();
		
		if (IGM == null)
			IGM = new zIGMTouch();
		
		IGM.Init();
		setTouch(false);
	}

	/**
	 * Play is released and nulled while IGM is only finalised, so the next Play_Enter reuses the
	 * IGM object.
	 */
	public static void Play_Leave() {
		IGM.Finalize();
		if (Play != null) {
			Play.unload();
			Play = null;
		}
	}

	public static boolean Play_Paint(Graphics g) {

		if (Play != null) {
			Play.draw(g);
		}

		return false;
	}

	public static int Play_Update() {

		if (Play != null){
			Play.update();
		}
			
		return 0;
	}

	/**
	 * The state array is replaced rather than changed in place; index 0 is the left key and index
	 * 1 the right key.
	 */
	public static void SetSK(boolean left, boolean right) {
		SKState = new boolean[] { left, right };
	}

	public static void SetSKLabel(String left, String right) {
		SKLabel = new String[] { left, right };
	}

	/**
	 * While the new state's Enter runs, getState still returns the old state, because the stored
	 * value changes only afterwards. Storing the plain state also clears any sub-state. The return
	 * value is the previous main state.
	 */
	public static final int SetState(int state) {
		int oldState = getState();
		switch (oldState) {
		case Const.GS_LOADING:
			Loading_Leave();
			break;
		case Const.GS_MAINMENU:
			MainMenu_Leave();
			break;

		case Const.GS_PLAY:
			Play_Leave();
			break;
		case Const.GS_SUMMARY:
			Summary_Leave();
			break;
		case Const.GS_HIGHSCORE:
			HighScore_Leave();
			break;
		case Const.GS_ACHIEVE:
			ACHIEVE_Leave();
			break;
		case Const.GS_GAMEOVER:
			GameOver_Leave();
			break;
		case Const.GS_ACTORDATA:
			ActorData_Leave();
			break;
		default:
		}
		InitVirtualKey(state);// 根据状态设置虚拟按键
		switch (state) {
		case Const.GS_LOADING:
			Loading_Enter();
			break;
		case Const.GS_MAINMENU:
			MainMenu_Enter();
			break;

		case Const.GS_PLAY:
			Play_Enter();
			break;
		case Const.GS_SUMMARY:
			Summary_Enter();
			break;
		case Const.GS_HIGHSCORE:
			HighScore_Enter();
			break;
		case Const.GS_ACHIEVE:
			ACHIEVE_Enter();
			break;
		case Const.GS_GAMEOVER:
			GameOver_Enter();
			break;
		case Const.GS_ACTORDATA:
			ActorData_Enter();
		default:
		}
		s_GS_Donot_Direct_Use_This = state;
		return oldState;
	}

	public static void StartLoading(int nextState) {
	}

	private static void Summary_Enter() {
	}

	public static void Summary_Keypressed(int _key) {
	}

	private static void Summary_Leave() {
	}

	public static boolean Summary_Paint(Graphics g) {

		return true;
	}

	private static void Summary_PaintString(int i, Graphics g) {

	}

	public static int Summary_Update() {

		return 0;
	}

	public static final int getState() {
		return s_GS_Donot_Direct_Use_This & '\uffff';
	}

	public static final int getStateSub() {
		return s_GS_Donot_Direct_Use_This >> 16;
	}
	public static void playData_Load() {
		try {
			InputStream is = zRMS.GetRmsInputStream(Const.RMS_NAME);
			if (is != null) {

				zByteArrayStream data = new zByteArrayStream(is);
				is.close();

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void playData_Save() {
		try {
			byte[] bytes = new byte[512];
			zByteArrayStream data = new zByteArrayStream(bytes);
			zRMS.Rms_Write(Const.RMS_NAME, bytes);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Keeps the low 16 bits of the main state and puts subState above them, e.g. state 5 with
	 * sub-state 2 becomes 0x20005.
	 */
	public static final void setStateSub(int subState) {
		s_GS_Donot_Direct_Use_This = (s_GS_Donot_Direct_Use_This & '\uffff')
				| subState << 16;
	}

	public static void setTouch(boolean b) {
		// setTouch(true) sets cTouch.EnableTouch to false, and false sets it to true.
		if (b) {
			cTouch.EnableTouch=false;
		} else {
			cTouch.EnableTouch=true;
		}
	}

	@Override
	public void OnTick() throws Exception {

	}
	
	@Override
	public void OnPaint() throws Exception {

		// Clearing the whole screen first means each state only draws its own content.
		g.setColor(0);
		g.fillRect(0, 0, 800, 480);


		switch (getState()) {
		case Const.GS_SOUNDONOFF:
			if (cCP.SoundOnOff_paint(g))
				SetState(Const.GS_SP);
			break;
		case Const.GS_SP:
			if (cCP.Tiger_Paint(g))
				SetState(Const.GS_CP);
			break;
		// The CP and INIT states draw nothing and only advance, one step per frame, through INIT
		// to the main menu.
		case Const.GS_CP:
			SetState(Const.GS_INIT);
			break;
		case Const.GS_INIT:
			SetState(Const.GS_MAINMENU);
			break;
		case Const.GS_MAINMENU:
			MainMenu_Paint(g);
			break;
		case Const.GS_LOADING:
			Loading_Paint(g);
			break;
		case Const.GS_PLAY:
			// In play, drawing comes before the logic update, so each frame shows the state from
			// the previous update.
			Play_Paint(g);
			Play_Update();
			break;
		case Const.GS_ACHIEVE:
			ACHIEVE_Paint(g);
			break;
		case Const.GS_GAMEOVER:
			GameOver_Paint(g);
			break;
		case Const.GS_SUMMARY:
			Summary_Paint(g);
			break;
		case Const.GS_HIGHSCORE:
			HighScore_Paint(g);
			break;
		case Const.GS_EXITMOREGAME:
			GameMIDlet.s_this.destroyApp(true);
			break;
		case Const.GS_ACTORDATA:
			ActorData_Paint(g);
			
			break;
		}
		DrawSoftkey(g);		

	}

	/**
	 * The soft-key arrays are built here if InitSoftkey has not run yet. Only keys whose SKState
	 * flag is set are drawn, and since indexs is {0, 1}, SKPos[i] and AnimSK[iSK] refer to the
	 * same key.
	 */
	public static void DrawSoftkey(Graphics g) {
		{
			int[] indexs = new int[]{0,1,};
			if(SKPos==null){
				AnimSK[0] = zServiceAnim.AnimCreate("/skl.bmp", new String[]{"/sk.png"});
				AnimSK[1] = zServiceAnim.AnimCreate("/skr.bmp", new String[]{"/sk.png"});
				SKPos = new short[2][2];
				int[] bound = AnimSK[1].GetFrameRect(0, 0);
				
				//左侧按钮
				SKPos[0][0] = 400;
				//右侧按钮
				SKPos[1][0] = (short)((800 - ((bound[2] - bound[0]) >> 1)));
				
				//左侧按钮
				SKPos[0][1] = 340;
				//右侧按钮
				SKPos[1][1] = (short)((480 - ((bound[3] - bound[1]) >> 1)));
			}
			for (int i = 0; i < indexs.length; i++) {
				int iSK = indexs[i];
				
				if (SKState[iSK]) {
					AnimSK[iSK].SetPos(SKPos[i][0], SKPos[i][1]);
					AnimSK[iSK].Render(g);
				}
			}
		}

	}
	
	/**
	 * Restarts the background music for the menu and character pages if sound is on; play resumes
	 * through zPlay.onResume.
	 */
	@Override
	public void OnResume() {
		
		switch (getState()) {
		case Const.GS_MAINMENU:
		case Const.GS_ACTORDATA:
			if (m_soundPlayer != null){
				if(s_SoundOn)
					m_soundPlayer.Play();
			}
			break;
		case Const.GS_PLAY:
			zPlay.onResume();
			break;
		default:
			break;
		}
	}

	@Override
	public void OnPaintPause() throws Exception {

	}

	@Override
	public void keyPressed(int _key) {
		super.keyPressed(_key);
		switch (getState()) {
		case Const.GS_SOUNDONOFF:
			if (cCP.SoundOnOff_Update(_key)) {
				SetState(Const.GS_SP);
			}
			break;
		case Const.GS_MAINMENU:
			mainMenu.keyPressed(_key);
			break;
		case Const.GS_PLAY:
			Play.keyPressed(_key);
			break;
		case Const.GS_ACHIEVE:
			ACHIEVE_keyPressed(_key);
			break;
		case Const.GS_GAMEOVER:
			GameOver_keyPressed(_key);
			break;
		case Const.GS_SUMMARY:
			Summary_Keypressed(_key);
			break;
		case Const.GS_HIGHSCORE:
			HighScore_keyPressed(_key);
			break;
		// A result of 1 sends the platform request and then falls through to case 2, so the app
		// closes in both cases; exceptions here are ignored.
		case Const.GS_EXITMOREGAME:
			try {
				int res = cCP.MoreGame_Update(GameMIDlet.s_this, _key);
				switch (res) {
				case 1:
					GameMIDlet.s_this.platformRequest("%URL_MOREGAME%?%CPID%&%CONTENTID%");
				case 2:
					GameMIDlet.s_this.destroyApp(true);
				default:
				}
			} catch (Exception e) {
			}
			break;
		}

	}

	@Override
	public void keyReleased(int _key) {
		super.keyReleased(_key);
	}
	
	/**
	 * Maps taps to key codes and takes the first match, with inclusive bounds: the bottom-left
	 * strip sends -6, the bottom-right strip sends -7, and the two red boxes drawn by
	 * ACHIEVE_Paint send -3 and -4 to change page.
	 */
	public void ACHIEVE_pointerPressed(int x, int y){
		if(x>=0 && x<=160 && y>=440 && y<=480){
			keyPressed(-6);
		}else if(x>=640 && x<=800 && y>=440 && y<=480){
			keyPressed(-7);
		}else if(x>=30 && x<=110 && y>=340 && y<=440){
			keyPressed(-3);
		}else if(x>=720 && x<=800 && y>=340 && y<=440){
			keyPressed(-4);
		}
	}

	/**
	 * The back rectangle plays the click sound and leaves for the main menu. Taps on an arrow are
	 * ignored while a slide is running (moveDistance > 0).
	 */
	public static void ActorData_pointerPressed(int x, int y){
		if(cTouch.Math_PointInRect(x, y, ACTORDATA_RECT[ACTORDATA_RECT_RSK])){
			if(s_SoundOn)
				clickSound.Play(1);
			SetState(Const.GS_MAINMENU);
		}
		if(cTouch.Math_PointInRect(x, y, ACTORDATA_RECT[ACTORDATA_RECT_LEFT])){
			if(moveDistance>0){
				return;
			}
			if(s_SoundOn)
				clickSound.Play(1);
			
			// The index wraps around the list: moving left from image 0 shows image 8.
			imageIndex-=1;
			if(imageIndex<0){
				imageIndex = ActorImages.length-1;
			}
			leftRightMove=true;
			moveDistance = 800;
			// The old outgoing image is freed, the current image becomes the outgoing one, and the
			// new image starts off-screen at x = -400, where ActorData_Paint will place it on the
			// next frame.
			zServiceAnim.AnimDestroy(nextBgAnimPlayer, true, true);
			nextBgAnimPlayer = bgAnimPlayer;
			bgAnimPlayer = zServiceAnim.AnimCreate(ActorImages[imageIndex][0], ActorImages[imageIndex][1]);//images下的
			bgAnimPlayer.SetAnim(0, 1);
			bgAnimPlayer.SetPos(400+(-800), 240);
		}
		if(cTouch.Math_PointInRect(x, y, ACTORDATA_RECT[ACTORDATA_RECT_RIGHT])){
			if(moveDistance>0){
				return;
			}
			if(s_SoundOn)
				clickSound.Play(1);
			imageIndex+=1;
			if(imageIndex>ActorImages.length-1){
				imageIndex = 0;
			}
			leftRightMove=false;
			moveDistance = 800;
			// Same swap for the right arrow; the new image starts at x = 1200 and slides in from
			// the right.
			zServiceAnim.AnimDestroy(nextBgAnimPlayer, true, true);
			nextBgAnimPlayer = bgAnimPlayer;
			bgAnimPlayer = zServiceAnim.AnimCreate(ActorImages[imageIndex][0], ActorImages[imageIndex][1]);//images下的
			bgAnimPlayer.SetAnim(0, 1);
			bgAnimPlayer.SetPos(400+(800), 240);
		}
	}
	
	@Override
	public void pointerPressed(int x, int y) {
		switch (getState()) {
		case Const.GS_ACTORDATA:
			ActorData_pointerPressed(x,y);
			break;
		case Const.GS_ACHIEVE:
			ACHIEVE_pointerPressed(x,y);
			break;
		case Const.GS_PLAY:
			Play.pointerPressed(x, y);
			break;
		default:
			break;
		}
	}

	@Override
	public void pointerReleased(int x, int y) {
		switch (getState()) {
		case Const.GS_PLAY:
			Play.pointerReleased(x, y);
			break;
		default:
			break;
		}
	}

	@Override
	public void pointerDragged(int x, int y) {
		switch (getState()) {		
		case Const.GS_PLAY:
			Play.pointerDragged(x, y);
			break;
		default:
			break;
		}
	}

	@Override
	public void commandAction(Command command, Displayable displayable) {
	}

	/**
	 * Stops the background music when the canvas is hidden; OnResume starts it again where sound
	 * is on.
	 */
	@Override
	public void hideNotify() {
		super.hideNotify();
		if (m_soundPlayer != null) {
			m_soundPlayer.Stop(); 
		}
	}

	public static int MAX_ACHIEVE = 15;

	public final static int RECT_OFFSET_X = 10;

	public final static int LEVELMAX = 20;

	public final static int HighScore_MoreLine_By_Frame = 12;
	public final static int HighScore_Margin_X = 5;

	/**
	 * The array length is fixed from MAX_ACHIEVE when the class loads; changing MAX_ACHIEVE later
	 * does not resize it.
	 */
	public static boolean[] isFishAchieve = new boolean[MAX_ACHIEVE];
	
	public static int LastScore = 0;
	public static int SK_Y;
	public static int HighScoreTitle_Y = -1;
	
	private static zSoundPlayer clickSound;
	
	private static zAnimPlayer bgAnimPlayer;
	private static zAnimPlayer nextBgAnimPlayer;
	private static zAnimPlayer[] arrowAnimPlayer;
	
	private static int imageIndex;

	/**
	 * Tap rectangles as x, y, width, height, indexed by the three constants below: the back key,
	 * the left arrow and the right arrow.
	 */
	public static final int[][] ACTORDATA_RECT = new int[][] { { 750, 430, 50, 50 }, //SK
			{ 20, 120, 80, 80 }, //左边 
			{ 700, 120, 80, 80 }//右边 
			};
	public final static int ACTORDATA_RECT_RSK = 0;
	public final static int ACTORDATA_RECT_LEFT = 1;
	public final static int ACTORDATA_RECT_RIGHT = 2;
	
	public static final String[][] ActorImages = new String[][] { 
			{ "/introduce1.bmp", "/introduce1.png" }, 
			{ "/introduce2.bmp", "/introduce2.png" }, 
			{ "/introduce3.bmp", "/introduce3.png" },
			{ "/introduce4.bmp", "/introduce4.png" },
			{ "/introduce5.bmp", "/introduce5.png" },
			{ "/introduce6.bmp", "/introduce6.png" },
			{ "/introduce7.bmp", "/introduce7.png" },
			{ "/introduce8.bmp", "/introduce8.png" },
			{ "/introduce9.bmp", "/introduce9.png" } };
	
	/**
	 * Twenty star values, one per level, saved and loaded in index order after the four leading
	 * fields.
	 */
	public static int[] LEVELSTAR = new int[20];

}
