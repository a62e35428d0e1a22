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
import java.lang.reflect.Array;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public class GameCanvas____ extends GLLib implements CommandListener {
	public int FPS = 0;
	public int FPS_COUNT = 0;
	public int FPSTime = 0;

	public GameCanvas____(Object _midlet, Object _canvas) {
		super(_midlet, _canvas);
		cTouch.TargetCanvas = this;
		zSprite sprite = zServiceSprite.Get("/arrow.bmp",
				new String[] { "/arrow.png" }, false);
		for (int i = 0; i < 4; i++) {
			Arrow[i] = zServiceAnim.AnimCreate(sprite);
			Arrow[i].SetAnim(i, -1);
		}
		// Set before the font is built so it loads as a bitmap font.
		DevConfig.sprite_useBitmapFont = true;
		MainFont = new zFont("/jy.png", FONTS_PAL);
		MainFont.SetBitmapFontBorderHidden();
		zServiceText.LoadPack(0, 0);
		zServiceText.BuildCacheGlobal();

		setTouch(true);

		// Saved progress is read before any state is entered.
		HighScore_Load();

		GameCanvas____.s_SoundOn = SCContext.isSoundOn();
	}

	public static zIGMTouch IGM;

	/**
	 * Clearing first means no button from the previous state stays active. Only states 7 and 10
	 * get one, carrying code -7, which HighScore_keyPressed treats as a return to state 4.
	 */
	public static void InitVirtualKey(int gameState) {
		cTouch.ClearBtns();
		switch (gameState) {
		case 7:
			cTouch.AddBtn(800, 480,
					new int[] { 720, 430, 100, 100 }, 0,
					null, null, -7);
			break;
		case 10:
			cTouch.AddBtn(800, 480,
					new int[] { 720, 430, 100, 100 }, 0,
					null, null, -7);
			break;
		}
	}

	/**
	 * Creates and positions the soft key animations on the first call only. The right key sits
	 * half a frame from the right edge: a 100 px wide frame gives x 750. Keys are drawn only while
	 * their SKState flag is set.
	 */
	public static void DrawSoftkey(Graphics g) {
		int[] keys = { 0, 1 };

		if (SKPos == null) {
			AnimSK[0] = zServiceAnim.AnimCreate("/skl.bmp",
					new String[] { "/sk.png" });
			AnimSK[1] = zServiceAnim.AnimCreate("/skr.bmp",
					new String[] { "/sk.png" });

			SKPos = (short[][]) Array.newInstance(Short.TYPE, new int[] { 2, 2 });
			int[] rect = AnimSK[1].GetFrameRect(0, 0);
			SKPos[0][0] = 400;
			SKPos[1][0] = (short) (800 - ((rect[2] - rect[0]) >> 1));
			g.getFont().getHeight();
			SKPos[0][1] = 340;
			SKPos[1][1] = (short) (480 - ((rect[3] - rect[0]) >> 1));
		}

		for (int i = 0; i < keys.length; i++) {
			int index = keys[i];
			if (SKState[index]) {
				AnimSK[index].SetPos(SKPos[i][0], SKPos[i][1]);
				AnimSK[index].Render(g);
			}
		}
	}

	/**
	 * Runs the Leave hook of the current state, rebuilds the touch buttons, then runs the Enter
	 * hook. The new value is stored only after that, so getState() still returns the old state
	 * inside both hooks. Returns the previous state.
	 */
	public static final int SetState(int state) {
		int oldState = getState();
		switch (oldState) {
		case 8:
			Loading_Leave();
			break;
		case 4:
			MainMenu_Leave();
			break;
		case 5:
			Play_Leave();
			break;
		case 6:
			Summary_Leave();
			break;
		case 12:
			ACHIEVE_Leave();
			break;
		case 13:
			ActorData_Leave();
			break;
		case 7:
			HighScore_Leave();
			break;
		case 10:
			GameOver_Leave();
			break;
		}
		InitVirtualKey(state);
		switch (state) {
		case 8:
			Loading_Enter();
			break;
		case 4:
			MainMenu_Enter();
			break;
		case 5:
			Play_Enter();
			break;
		case 6:
			Summary_Enter();
			break;
		case 12:
			ACHIEVE_Enter();
			break;
		case 13:
			ActorData_Enter();
			break;
		case 7:
			HighScore_Enter();
			break;
		case 10:
			GameOver_Enter();
			break;
		}
		// Overwriting the whole int also clears any sub state held in the high 16 bits.
		s_GS_Donot_Direct_Use_This = state;
		return oldState;
	}

	// low 16 bits: game state, high 16 bits: sub state
	public static int s_GS_Donot_Direct_Use_This = 3;

	public static int _target_GS;

	public static int LibID;

	public static final int getState() {
		return s_GS_Donot_Direct_Use_This & 0xffff;
	}

	/**
	 * Arithmetic shift: 0x00020005 gives state 5 and sub state 2.
	 */
	public static final int getStateSub() {
		return s_GS_Donot_Direct_Use_This >> 16;
	}

	/**
	 * Only the low 16 bits of subState survive the shift.
	 */
	public static final void setStateSub(int subState) {
		s_GS_Donot_Direct_Use_This &= 0xffff;
		s_GS_Donot_Direct_Use_This |= subState << 16;
	}

	public static boolean s_SoundOn = true,
			s_Paused = false;

	// cTouch.EnableTouh is set to the opposite of the given flag
	public static void setTouch(boolean enable) {
		if (enable) {
			cTouch.EnableTouh = false;
		} else {
			cTouch.EnableTouh = true;
		}
	}

	/**
	 * Clears the 800x480 screen each frame. States 0 to 3 chain forward one step per frame once
	 * their checks pass. Soft keys are drawn last so they sit on top.
	 */
	public void OnPaint() throws Exception {

		g.setColor(0);
		g.fillRect(0, 0, 800, 480);
		switch (getState()) {
		case 0:
			if (cCP.SoundOnOff_paint(g)) {
				SetState(1);
			}
			break;
		case 1:
			if (cCP.Tiger_Paint(g)) {
				SetState(2);
			}
			break;
		case 2: {
			SetState(3);
		}
			break;
		case 3: {
			SetState(4);
		}
			break;
		case 8: {
			Loading_Paint(g);
		}
			break;
		case 4:
			MainMenu_Paint(g);
			break;
		case 5: {
			// The frame is drawn before the update, so the picture lags the logic by one tick.
			Play_Paint(g);
			Play_Update();
		}
			break;
		case 6: {
			Summary_Paint(g);
		}
			break;

		case 12: {
			ACHIEVE_Paint(g);
		}
			break;

		case 13:
			ActorData_Paint(g);
			break;
		case 7:
			HighScore_Paint(g);
			break;
		case 10: {
			GameOver_Paint(g);
		}
			break;
		case 9: {
			GameMIDlet.s_this.destroyApp(true);
		}
			break;
		}

		DrawSoftkey(g);
	}

	public void OnPaintPause() throws Exception {
	}

	public void OnTick() throws Exception {

	}

	/**
	 * Music resumes only in states 4 and 13 with sound on, while hideNotify stops it in every
	 * state.
	 */
	public void OnResume() {
		switch (getState()) {
		case 4:
		case 13:
			if (m_soundPlayer != null && s_SoundOn) {
				m_soundPlayer.Play();
			}
			break;
		case 5:
			zPlay.onResume();
			break;
		}
	}

	public void hideNotify() {
		super.hideNotify();
		if (m_soundPlayer != null) {
			m_soundPlayer.Stop();
		}
	}

	public void keyPressed(int key) {
		super.keyPressed(key);
		switch (getState()) {
		case 0:
			if (cCP.SoundOnOff_Update(key)) {
				SetState(1);
			}
			break;
		case 4:
			mainMenu.keyPressed(key);
			break;
		case 5:
			Play.keyPressed(key);
			break;
		case 6: {
			Summary_Keypressed(key);
		}
			break;
		case 7:
			HighScore_keyPressed(key);
			break;
		case 10:
			GameOver_keyPressed(key);
			break;
		case 12:
			ACHIEVE_keyPressed(key);
			break;
		case 9: {
			try {
				// Result 1 opens the request and exits, 2 exits, anything else stays in the state.
				// Exceptions from either call are ignored.
				switch (cCP.MoreGame_Update(GameMIDlet.s_this, key)) {
				case 1:
					GameMIDlet.s_this
							.platformRequest("%URL_MOREGAME%?%CPID%&%CONTENTID%");
					break;
				case 2:
					break;
				default:
					return;
				}
				GameMIDlet.s_this.destroyApp(true);
			} catch (Exception ex) {
			}
		}
			break;
		}
	}

	public void keyReleased(int key) {
		super.keyReleased(key);
	}

	public void pointerDragged(int x, int y) {
		switch (getState()) {
		case 5:
			Play.pointerDragged(x, y);
			break;
		}
	}

	public void pointerPressed(int x, int y) {
		switch (getState()) {
		case 13:
			ActorData_pointerPressed(x, y);
			break;
		case 12:
			ACHIEVE_pointerPressed(x, y);
			break;
		case 5:
			Play.pointerPressed(x, y);
			break;
		}
	}

	public void pointerReleased(int x, int y) {
		switch (getState()) {
		case 5:
			Play.pointerReleased(x, y);
			break;
		}
	}

	public void commandAction(Command c, Displayable d) {

	}

	public static void StartLoading(final int secs) {

	}

	// ------------------------------------------------------------------------------------
	public static void GameOver_Enter() {

	}

	public static boolean GameOver_Leave() {
		return false;
	}

	public static boolean GameOver_Paint(Graphics g) {
		return false;
	}

	public static boolean GameOver_keyPressed(int key) {

		return false;
	}

	// ------------------------------------------------------------------------------------
	public static int m_Page;

	public static int m_NowAchiveNum;

	public static int m_NowAchivePoints;

	public static zAnimPlayer[] m_AnimChengJiu;

	public static void ACHIEVE_Enter() {
		if (m_AnimChengJiu == null) {
			// 18个成就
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

	public static boolean ACHIEVE_Paint(Graphics g) {
		zAnimPlayer pp = GetBGAnim(4);

		pp.Update();
		pp.SetPos(400, 240);
		pp.Render(g);

		for (int i = (m_Page * 5); i < (m_Page * 5 + 5); i++) {
			if (i < MAX_ACHIEVE) {
				boolean v = isFishAchieve[i];
			}
		}

		g.setColor(0xff0000);
		g.drawString("已获得成就数", 70, 20, Graphics.TOP | Graphics.HCENTER);
		g.setColor(0xffffff);
		g.drawRect(20, 40, 200, 40);
		g.setColor(0x00ffff);
		// The bar is 200 px at full: 6 of 15 gives 80 px, 190 of 380 points gives 100 px. Integer
		// division rounds down.
		g.fillRect(20, 40, (m_NowAchiveNum * 200 / MAX_ACHIEVE), 40);
		g.setColor(0xff0000);
		g.drawString(m_NowAchiveNum + "/" + MAX_ACHIEVE, 70, 50,
				Graphics.TOP | Graphics.HCENTER);

		g.setColor(0xff0000);
		g.drawString("已获得成就点数", 70, 100, Graphics.TOP | Graphics.HCENTER);
		g.setColor(0xffffff);
		g.drawRect(20, 120, 200, 40);
		g.setColor(0x00ffff);
		g.fillRect(20, 120, (m_NowAchivePoints * 200 / MaxPoints), 40);
		g.setColor(0xff0000);
		g.drawString(m_NowAchivePoints + "/" + MaxPoints, 70, 130,
				Graphics.TOP | Graphics.HCENTER);

		g.setColor(0xff0000);
		g.fillRect(30, 600, 80, 100);
		g.fillRect(720, 600, 80, 100);

		return false;
	}

	public static boolean ACHIEVE_keyPressed(int key) {
		// Pages wrap between 0 and MAX_ACHIEVE / 6, which is 2 with 15 achievements.
		switch (key) {
		case -3:
		case 52: {
			if (m_Page > 0)
				m_Page--;
			else
				m_Page = (MAX_ACHIEVE / 6);
		}
			break;

		case -4:
		case 54: {
			if (m_Page < (MAX_ACHIEVE / 6))
				m_Page++;
			else
				m_Page = 0;
		}
			break;
		case -7: {
			SetState(4);
		}
			break;

		case -6:
			SetState(4);
			break;
		}
		return false;
	}

	// ------------------------------------------------------------------------------------

	public void ACHIEVE_pointerPressed(int x, int y) {
		// Turns touches into key codes sent through keyPressed, so state dispatch applies. The two
		// lower boxes match the rects drawn in ACHIEVE_Paint.
		if (x >= 0 && x <= 160 && y >= 440 && y <= 480) {
			keyPressed(-6);
		} else if (x >= 640 && x <= 800 && y >= 440 && y <= 480) {
			keyPressed(-7);
		} else if (x >= 30 && x <= 110 && y >= 600 && y <= 700) {
			keyPressed(-3);
		} else if (x >= 720 && x <= 800 && y >= 600 && y <= 700) {
			keyPressed(-4);
		}
	}

	private static void Loading_Enter() {

	}

	private static void Loading_Leave() {

	}

	public static int Loading_Update() {

		return 0;
	}

	public static boolean Loading_Paint(Graphics g) {

		return false;
	}

	public static int GameMode;

	public static zMainMenuTouch mainMenu = null;

	public static zAnimPlayer[] Arrow = new zAnimPlayer[4];

	public static int SK_Y;

	static private zAnimPlayer nextBgAnimPlayer = null;

	static private int imageIndex = 0;

	static private int moveDistance = 0;

	static private boolean leftRightMove = false;

	static private zAnimPlayer bgAnimPlayer = null;

	public static int BG_IDX = -1;

	public static zAnimPlayer BG;

	public static zPlay Play;

	/**
	 * Keeps one background at a time. The same index returns the cached player; a new index first
	 * releases the old sprite. A negative index clears it and returns null.
	 */
	public static zAnimPlayer GetBGAnim(int idx) {

		if (idx == BG_IDX && BG != null) {
			return BG;
		}

		if (idx >= 0) {
			if (BG != null) {
				zServiceSprite.Put(BG.GetSprite(), true, true);
			}
			// A BGNames row holds the .bmp path first and its image paths after it:
			// {"a.bmp","a.png"} gives bg = {"a.png"}.
			String[] bg = new String[Const.BGNames[idx].length - 1];
			System.arraycopy(Const.BGNames[idx], 1, bg, 0, bg.length);
			BG = zServiceAnim.AnimCreate(Const.BGNames[idx][0], bg);

			if (BG != null) {
				BG.SetAnim(0, 1);
			}
		} else {
			BG = null;
		}
		BG_IDX = idx;
		return BG;
	}

	/**
	 * Play is reused if it still exists. IGM is created once and re-initialised on every entry.
	 */
	private static void Play_Enter() {
		SetSK(false, true);
		if (Play == null) {
			Play = new zPlay();
		}
		if (IGM == null) {
			IGM = new zIGMTouch();
		}
		IGM.Init();
		setTouch(false);
	}

	public static void Play_Leave() {
		IGM.Finalize();
		// Play is dropped so the next entry builds a new one. IGM is kept.
		if (Play != null) {
			Play.unload();
			Play = null;
		}
	}

	public static int Play_Update() {
		if (Play != null) {
			Play.update();
		}
		return 0;
	}

	public static boolean Play_Paint(Graphics g) {
		if (Play != null) {
			Play.draw(g);
		}
		return false;
	}

	/**
	 * Reloads saved progress. The music player is created once, outlives the menu, and plays only
	 * when sound is on.
	 */
	private static void MainMenu_Enter() {
		HighScore_Load();
		if (mainMenu == null) {
			mainMenu = new zMainMenuTouch();
		} else {
			mainMenu.MenuChange();
		}
		mainMenu.Init();
		if (m_soundPlayer == null) {
			m_soundPlayer = new zSoundPlayer();
			m_soundPlayer.Load("/bg.wav", 1);
		}
		if (s_SoundOn) {
			m_soundPlayer.Play();
		}
		setTouch(true);
		SetSK(false, false);
	}

	public static void MainMenu_Leave() {
		if (mainMenu != null) {
			mainMenu.Finalize();
			mainMenu = null;
		}
	}

	public static int MainMenu_Update() {
		return 0;
	}

	public static boolean MainMenu_Paint(Graphics g) {

		if (mainMenu != null) {
			mainMenu.Draw(g);
		}
		return false;
	}

	public static final int ACTORDATA_RECT_RSK = 0;
	public static final int ACTORDATA_RECT_LEFT = 1;
	public static final int ACTORDATA_RECT_RIGHT = 2;

	public static final String[][] ActorImages = {
			{ "/introduce1.bmp", "/introduce1.png" },
			{ "/introduce2.bmp", "/introduce2.png" },
			{ "/introduce3.bmp", "/introduce3.png" },
			{ "/introduce4.bmp", "/introduce4.png" },
			{ "/introduce5.bmp", "/introduce5.png" },
			{ "/introduce6.bmp", "/introduce6.png" },
			{ "/introduce7.bmp", "/introduce7.png" },
			{ "/introduce8.bmp", "/introduce8.png" },
			{ "/introduce9.bmp", "/introduce9.png" }

	};

	public static final int[][] ACTORDATA_RECT = {
			{ 750, 430, 50, 50 },
			{ 20, 120, 80, 80 },
			{ 700, 120, 80, 80 } };

	public static final int COLOR_SK = 0x111111;

	public static final int RECT_OFFSET_X = 10;

	/**
	 * Every entry restarts at the first image. The players are rebuilt each time because
	 * ActorData_Leave destroys and nulls them.
	 */
	public static void ActorData_Enter() {
		SetSK(false, true);

		imageIndex = 0;
		leftRightMove = false;
		moveDistance = 0;

		if (bgAnimPlayer == null) {
			bgAnimPlayer = zServiceAnim.AnimCreate(ActorImages[imageIndex][0],
					ActorImages[imageIndex][1]);
			bgAnimPlayer.SetAnim(0, 1);
			bgAnimPlayer.SetPos(400, 240);
		}

		if (nextBgAnimPlayer == null) {
			nextBgAnimPlayer = zServiceAnim.AnimCreate(ActorImages[imageIndex][0],
					ActorImages[imageIndex][1]);
			nextBgAnimPlayer.SetAnim(0, 1);
			nextBgAnimPlayer.SetPos(400, 240);
		}

		arrowAnimPlayer = new zAnimPlayer[2];
		for (int i = 0; i < arrowAnimPlayer.length; i++) {
			if (arrowAnimPlayer[i] == null) {
				arrowAnimPlayer[i] = zServiceAnim.AnimCreate("/arrow.bmp",
						"/arrow.png");
				arrowAnimPlayer[i].SetAnim(i * 2, -1);
				// Each arrow is centred in its 80x80 box, at (60,160) and (740,160).
				arrowAnimPlayer[i].SetPos(
						ACTORDATA_RECT[i + 1][0] + 40,
						ACTORDATA_RECT[i + 1][1] + 40);
			}
		}

		if (clickSound == null) {
			clickSound = new zSoundPlayer();
			clickSound.Load("/click.wav", 1);
		}

		setTouch(false);
	}

	public static void ActorData_Leave() {
		if (bgAnimPlayer != null) {
			zServiceAnim.AnimDestroy(bgAnimPlayer, true, true);
			bgAnimPlayer = null;
		}

		if (nextBgAnimPlayer != null) {
			zServiceAnim.AnimDestroy(nextBgAnimPlayer, true, true);
			nextBgAnimPlayer = null;
		}

		for (int i = 0; i < arrowAnimPlayer.length; i++) {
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
	 * Slides two images across the 800 px screen. moveDistance drops 30 per frame from 800 to 0,
	 * so a slide takes 27 frames. After a left tap the new image moves from x -400 to 400 and the
	 * old one from 400 to 1200; after a right tap the new one moves from 1200 to 400 and the old
	 * one from 400 to -400.
	 */
	public static void ActorData_Paint(Graphics g) {

		if (leftRightMove) {
			nextBgAnimPlayer.SetPos(1200 - moveDistance, 240);
			bgAnimPlayer.SetPos(400 - moveDistance, 240);
		} else {
			nextBgAnimPlayer.SetPos(moveDistance - 400, 240);
			bgAnimPlayer.SetPos(moveDistance + 400, 240);
		}
		nextBgAnimPlayer.Update();
		nextBgAnimPlayer.Render(g);

		bgAnimPlayer.Update();
		bgAnimPlayer.Render(g);

		for (int i = 0; i < arrowAnimPlayer.length; i++) {
			arrowAnimPlayer[i].Update();
			arrowAnimPlayer[i].Render(g);
		}

		// Positions are set before the decrement, so the frame after distance 30 is drawn exactly
		// centred.
		moveDistance -= 30;
		if (moveDistance <= 0) {
			moveDistance = 0;
		}
	}

	public static void ActorData_keyPressed(int key) {
	}

	static private zAnimPlayer[] arrowAnimPlayer;

	static private zSoundPlayer clickSound;

	public static void ActorData_pointerPressed(int x, int y) {
		if (cTouch.Math_PointInRect(x, y, ACTORDATA_RECT[ACTORDATA_RECT_RSK])) {
			if (s_SoundOn) {
				clickSound.Play(1);
			}
			SetState(4);
		}

		// The three rects do not overlap, so once the return box has called SetState(4), which
		// destroys these players, neither arrow branch can match in the same call.
		if (cTouch.Math_PointInRect(x, y, ACTORDATA_RECT[ACTORDATA_RECT_LEFT]))
			if (moveDistance <= 0) {
				if (s_SoundOn) {
					clickSound.Play(1);
				}

				imageIndex--;
				if (imageIndex < 0) {
					imageIndex = ActorImages.length - 1;
				}
				leftRightMove = true;
				moveDistance = 800;

				// The outgoing image is freed, the shown image becomes the outgoing one, and the
				// next image is loaded.
				zServiceAnim.AnimDestroy(nextBgAnimPlayer, true, true);
				nextBgAnimPlayer = bgAnimPlayer;
				bgAnimPlayer = zServiceAnim.AnimCreate(
						ActorImages[imageIndex][0], ActorImages[imageIndex][1]);
				bgAnimPlayer.SetAnim(0, 1);
				bgAnimPlayer.SetPos(-400, 240);
			}

		if (cTouch.Math_PointInRect(x, y, ACTORDATA_RECT[ACTORDATA_RECT_RIGHT])) {
			if (moveDistance <= 0) {
				if (s_SoundOn) {
					clickSound.Play(1);
				}
				imageIndex++;
				if (imageIndex > ActorImages.length - 1) {
					imageIndex = 0;
				}
				leftRightMove = false;
				moveDistance = 800;

				zServiceAnim.AnimDestroy(nextBgAnimPlayer, true, true);
				nextBgAnimPlayer = bgAnimPlayer;
				bgAnimPlayer = zServiceAnim.AnimCreate(
						ActorImages[imageIndex][0], ActorImages[imageIndex][1]);
				bgAnimPlayer.SetAnim(0, 1);
				bgAnimPlayer.SetPos(1200, 240);
			}
		}
	}

	/*
	 * Data / HighScore
	 */

	public static void HighScore_Enter() {
		HighScore_SelfIndex = -1;
		HighScore_Load();

		// Only a positive last score is entered into the table for the current GameMode.
		if (LastScore > 0) {
			HighScoreCheck(GameMode, LastScore);
		}
		HighScore_Paint_Count = 0;
		SetSK(false, true);
		LRSKRect = new int[] { 760, 440, 100, 100 };

	}

	static private void HighScore_Leave() {
		// Cleared so the same score is not inserted again when the screen is next entered.
		LastScore = -1;

		m_AnimScore1.Clean();
		m_AnimScore2.Clean();
		m_AnimScore3.Clean();
		m_AnimScore4.Clean();
		m_AnimScore5.Clean();
	}

	public static int LastScore = 0;

	public static void HighScore_Load() {
		// Record "SGTD" holds two booleans, two ints, then LEVELMAX star values, in the same order
		// HighScore_Save writes them.
		boolean loadOk = false;
		try {
			InputStream is = zRMS.GetRmsInputStream("SGTD");
			if (is != null) {
				zByteArrayStream bas = new zByteArrayStream(is);
				is.close();
				{
					isFirstGame = bas.GetBoolean();
					isGuide = bas.GetBoolean();
					roleSum = bas.GetInt();
					gameLevelNum = bas.GetInt();
					for (int i = 0; i < LEVELMAX; i++) {
						LEVELSTAR[i] = bas.GetInt();
					}
					loadOk = true;
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// A missing record or a read error falls back to defaults. LEVELSTAR is not reset and
		// keeps any values already read.
		if (!loadOk) {
			isGuide = true;
			isFirstGame = true;
			gameLevelNum = 1;
			roleSum = 3;
		}
	}

	public static void HighScore_Save() {
		try {

			// The whole fixed 128-byte buffer is written, whatever the fields use.
			byte[] data = new byte[128];
			zByteArrayStream bas = new zByteArrayStream(data);
			bas.SetBoolean(isFirstGame);
			bas.SetBoolean(isGuide);
			bas.SetInt(roleSum);
			bas.SetInt(gameLevelNum);
			for (int i = 0; i < LEVELMAX; i++) {
				bas.SetInt(LEVELSTAR[i]);
			}

			byte[] fileData = data;

			zRMS.Rms_Write("SGTD", fileData);

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	public static final int LEVELMAX = 20;

	public static int[] LEVELSTAR = new int[LEVELMAX];

	public static int roleSum;

	public static int gameLevelNum;

	public static boolean isFirstGame;

	public static boolean isGuide;

	static public int HighScore_Paint_Count;
	static public int HighScore_ListMode = 0;

	static public int HighScore_SelfIndex = -1;
	static public int HighScore_SelfMode = 0;

	public static int[][] HighScores;

	/**
	 * Inserts into a table kept in descending order at the first entry strictly lower than score,
	 * then shifts the rest down and drops the last one. Equal scores go below existing ones:
	 * {500,300,100} with 300 becomes {500,300,300}. Returns the index, or -1 with nothing saved.
	 */
	public static int HighScoreCheck(int char_id, int score) {
		int[] arr = HighScores[char_id];

		HighScore_SelfIndex = -1;
		HighScore_SelfMode = -1;

		HighScore_ListMode = char_id;
		for (int i = 0; i < arr.length; i++) {
			if (score > arr[i]) {
				int _m = arr.length - (i + 1);
				if (_m > 0) {
					System.arraycopy(arr, i, arr, i + 1, (_m));
				}

				arr[i] = score;
				HighScore_Save();
				HighScore_SelfIndex = i;
				HighScore_SelfMode = char_id;
				return i;
			}
		}
		return -1;
	}

	public static final int HighScore_MoreLine_By_Frame = 12;
	public static final int TOP_COUNT = 5;
	public static final int HighScore_Margin_X = 5;

	public static int HighScore_Update() {

		return 0;
	}

	public static boolean HighScore_Paint(Graphics g) {

		zAnimPlayer pp = GetBGAnim(5);
		if (pp != null) {
			pp.Update();
			pp.SetPos(400, 240);
			pp.Render(g);
		}

		AnimSK[1].SetPos(LRSKRect[0], LRSKRect[1]);
		AnimSK[1].SetAnim(0, -1);
		AnimSK[1].Render(g);

		int listY = 110;

		int margin2 = g.getFont().getHeight();
		// With a 20 px font each row is 55 px below the last.
		int ListStride = margin2 << 1;
		ListStride += 15;
		// one more row is revealed every HighScore_MoreLine_By_Frame frames
		int row_count = HighScore_Paint_Count / HighScore_MoreLine_By_Frame;
		int visible_count = row_count;
		if (row_count > TOP_COUNT) {
			visible_count = TOP_COUNT;
		}
		for (int i = 0; i < visible_count; i++) {
			g.setColor(0);
			// Empty dates are stored as "" so SetText always gets a string.
			if (HighScoresDate[HighScore_ListMode][i] == null) {
				HighScoresDate[HighScore_ListMode][i] = "";
			}
			m_AnimScore2.SetText(HighScoresDate[HighScore_ListMode][i]);
			m_AnimScore2.Draw(g, ListRect[0], listY, Graphics.BOTTOM | Graphics.HCENTER);
			if ((i == HighScore_SelfIndex)
					&& (HighScore_SelfMode == HighScore_ListMode))
				MainFont.SetSystemFontColor(0xff0000);
			else
				MainFont.SetSystemFontColor(0);
			int score = HighScores[HighScore_ListMode][i];
			// the row being revealed shows a rolling random number
			if (i == row_count - 1)
				score = cMath.Math_Rand(0, 10000);
			m_AnimScore3.SetText(score + "");
			m_AnimScore3.Draw(g, 400, listY, Graphics.BOTTOM | Graphics.HCENTER);
			listY += ListStride;
		}
		HighScore_Paint_Count++;
		return false;
	}

	public static boolean HighScore_keyPressed(int key) {
		switch (key) {
		case -3:
		case 52:
			// Switching lists restarts the row reveal.
			HighScore_Paint_Count = 0;
			HighScore_ListMode--;
			break;
		case -4:
		case 54:
			HighScore_Paint_Count = 0;
			HighScore_ListMode++;

			break;
		case -7:
			SetState(4);
			SetSK(false, true);
			break;
		}
		return false;
	}

	public static int[] LRSKRect;

	public static int HighScoreTitle_Y = -1;

	static public int[] ListRect = new int[4];

	private static void Summary_Enter() {

	}

	private static void Summary_Leave() {

	}

	public static boolean Summary_Paint(Graphics g) {
		return true;
	}

	public static int Summary_Update() {

		return 0;
	}

	private static void Summary_PaintString(int _x, Graphics g) {

	}

	public static void Summary_Keypressed(int key) {

	}

	public static zSoundPlayer m_soundPlayer;

	public static GameMIDlet midlet;

	public static zFont MainFont;

	static public zAnimNumber m_AnimScore1;
	static public zAnimNumber m_AnimScore2;
	static public zAnimNumber m_AnimScore3;
	static public zAnimNumber m_AnimScore4;
	static public zAnimNumber m_AnimScore5;

	public static String[][] HighScoresDate;

	public static int[] FONTS_PAL = { 0xffffff, 0, 0xff0000, 0, 0x00ff00, 0,
			0x00ffff, 0, 0xffff00, 0, 0xf0008e, 0xffffff, 0xf26521, 0,
			0xffffff, -1, 0xff0000, -1, 0x00ff00, -1, 0x0000ff, -1, 0xffff00,
			-1, 0x800080, -1, 0xf26521, -1, 0x7f7f7f, 0, 0, 0xffffff,
			0xec008c, 0xffffff, 0xf7941c, 0, 0xf7941c, -1 };

	public static void InitSoftkey() {
		GameCanvas____.AnimSK[0] = zServiceAnim.AnimCreate("/skl.bmp",
				new String[] { "/sk.png" });
		GameCanvas____.AnimSK[1] = zServiceAnim.AnimCreate("/skr.bmp",
				new String[] { "/sk.png" });

		GameCanvas____.SKPos = (short[][]) Array.newInstance(Short.TYPE,
				new int[] { 2, 2 });
		int[] rect = null;
		rect = GameCanvas____.AnimSK[1].GetFrameRect(0, 0);
		GameCanvas____.SKPos[0][0] = 400;
		// Same layout as DrawSoftkey, plus the right key is set to animation 0.
		GameCanvas____.SKPos[1][0] = (short) (800 - ((rect[2] - rect[0]) >> 1));
		g.getFont().getHeight();
		GameCanvas____.SKPos[0][1] = 340;
		GameCanvas____.SKPos[1][1] = (short) (480 - ((rect[3] - rect[0]) >> 1));
		GameCanvas____.AnimSK[1].SetAnim(0, -1);
	}

	public static void playData_Save() {
		try {

			byte[] data = new byte[512];
			new zByteArrayStream(data);

			byte[] fileData = data;

			// Writes to the same SGTD record used by HighScore_Save.
			zRMS.Rms_Write("SGTD", fileData);

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	public static void playData_Load() {
		try {
			InputStream is = zRMS.GetRmsInputStream("SGTD");
			if (is != null) {
				new zByteArrayStream(is);
				is.close();
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static final int MaxPoints = 380;

	public static short[][] SKPos;

	public static int MAX_ACHIEVE = 15;

	public static boolean[] SKState = new boolean[2];

	public static boolean[] isFishAchieve = new boolean[MAX_ACHIEVE];

	public static String[] SKLabel = new String[] { "确定", "返回" };

	public static zAnimPlayer[] AnimSK = new zAnimPlayer[2];

	public static void SetSK(boolean bLeft, boolean bRight) {
		// A new array replaces the old one, so a reference kept to the previous array does not see
		// the change.
		SKState = new boolean[] { bLeft, bRight };
	}

	public static void SetSKLabel(String left, String right) {
		SKLabel = new String[] { left, right };
	}
}
