/*
 * Runs the game's screen flow: a level map, pre-battle preparation, a drama scene, play, an
 * in-game menu and a loading screen, with the static GAMESTATE choosing which branch update, draw
 * and the input handlers take. Every change of screen that loads assets goes through
 * setLoadingState, which stores the current and target states and switches to the loading state.
 * The first loading frame of draw then starts a thread that runs loading(), which unloads the old
 * state's players and builds the target's, and then sets GAMESTATE under the same lock draw holds.
 * On the level map a tapped piece opens an info panel, and Enter calls EnterFight, which sends
 * level 1 straight to the drama with roles 0, 1 and 2 and other levels to preparation. Preparation
 * offers four tabs, a portrait grid for choosing up to roleCount roles, and a scripted guide for
 * level 2 that guideIndex steps through.
 */
package cn.valnevel.app;

import cn.valnevel.lib.cMath;
import cn.valnevel.lib.cTouch;
import cn.valnevel.lib.zAnimPlayer;
import cn.valnevel.lib.zServiceAnim;
import cn.valnevel.lib.zSoundPlayer;

import javax.microedition.lcdui.Graphics;

/**
 * GAMESTATE, beforeState, tempState, myWorld and myDrama are static and shared by every instance,
 * and the static onResume reads them; the animation players and the selection data belong to each
 * instance.
 */
public class zPlay implements sgObjectStandard
{


	// 等级选择部分
	// boolean，变量
	boolean isLevelInfo;
	/**
	 * Text of column 0 of the LEVEL_INFO row for the tapped piece, wrapped to 250 px when the info
	 * panel is drawn.
	 */
	private String infoString;
	/**
	 * One-based level of the tapped piece (index + 1), handed to EnterFight when Enter is tapped;
	 * it is 0 until a piece is tapped.
	 */
	private int selectLevel;

	// 点击区域
	public static final int[][] POINTERRECT =
	{
		{750, 430, 50, 50}
		,
		{200, 320, 80, 80}
		,
		{520, 320, 80, 80}
	};
	/**
	 * Rows of POINTERRECT are four-int rectangles for the point-in-rect helpers; row 0 is tested
	 * in both level and fight states, and rows 1 and 2 only while the level info panel is open.
	 */
	public static final int POINTERRECT_RSK = 0;
	public static final int POINTERRECT_ENTER = 1;
	public static final int POINTERRECT_BACK = 2;

	// Animator，动画板
	private zAnimPlayer levelBgAnim;
	/**
	 * Built per level from "/map<level>_s" in initFight and drawn under the advisor tab, so
	 * unloadFight is the method that destroys it.
	 */
	private zAnimPlayer smallMapAnim;
	private zAnimPlayer chessAnim;//棋子
	private zAnimPlayer infoBgAnim;//背景
	private zAnimPlayer infoTitleAnim;//标题动画
	private zAnimPlayer infoEnterAnim;//进入动画
	private zAnimPlayer infoBackAnim;//返回动画
	private zAnimPlayer infoStarAnim;//获得星星
	/**
	 * Placed each frame on the piece of the last unlocked level, row gameLevelNum - 1 of chessPos.
	 */
	private zAnimPlayer swordAnim;//剑动画

	/**
	 * Screen centres of the level pieces, one row per level; drawing and hit testing read the
	 * first gameLevelNum rows, so that count must lie between 1 and 15. Each hit box is 90 by 90
	 * around its centre, e.g. level 1 at (650, 444) gives the rect {605, 399, 90, 90}.
	 */
	private static final int[][] chessPos =
	{
		{650, 444}
		,
		{560, 405}
		,
		{487, 448}
		,
		{400, 423}
		,
		{320, 420}
		,
		{240, 430}
		,
		{140, 380}
		,
		{210, 320}
		,
		{300, 255}
		,
		{250, 170}
		,
		{160, 135}
		,
		{220, 100}
		,
		{460, 86}
		,
		{520, 125}
		,
		{650, 130}
	};
	/**
	 * Positions of the three stars in the info panel; DrawLevel reads the first levelStarNum rows.
	 */
	private static final int[][] starPos =
	{
		{352, 212}
		,
		{405, 212}
		,
		{457, 212}
	};

	// int，变量
	int levelStarNum;

	// 游戏进行部分

	// Animator，动画板
	// 游戏部分
	private zAnimPlayer fightBgAnim;
	/**
	 * Cursor drawn beside the tab whose index is m_TitleID.
	 */
	private zAnimPlayer fightCurrentAnim;
	/**
	 * Panel behind the tab content; its anim index follows the tab (0 at start and on all-out, 3
	 * roles, 4 enemy, 5 advisor), and DrawFight shows the tab content only once IsAnimOver reports
	 * the change finished.
	 */
	private zAnimPlayer fightBoxAnim;
	/**
	 * One slot per role to field, sized roleCount; the first selectCount slots hold the players of
	 * the ids in selectRoleId, in the same order.
	 */
	public zAnimPlayer[] roleAnimPlayers;
	/**
	 * Five enemy players, created anew on every initFight and shown under the enemy tab.
	 */
	private zAnimPlayer[] fightEnemyAnim;
	/**
	 * One player reused for every portrait by switching its anim: indices below roleSum are
	 * portraits, 6 a locked cell and 7 an empty slot.
	 */
	private zAnimPlayer fightFaceAnim;
	private zAnimPlayer fightTitleAnim;
	private zAnimPlayer fightWJOptionAnim;
	private zAnimPlayer fightDJOptionAnim;
	private zAnimPlayer fightJSOptionAnim;
	private zAnimPlayer fightQJOptionAnim;
	/**
	 * Marker drawn over the portrait of each selected role.
	 */
	private zAnimPlayer fightFlagAnim;
	private zAnimPlayer fightLeftArrowAnim;
	private zAnimPlayer fightRightArrowAnim;
	/**
	 * Both tip players load tips0; they are started when all-out is tapped before every slot is
	 * filled, tipAnim1 over the empty slots and tipAnim2 once at the screen centre.
	 */
	private zAnimPlayer tipAnim1;
	private zAnimPlayer tipAnim2;

	// 0=选择武将 1=敌军信息 2=军师建议 3=全军出击
	private int m_TitleID;// 标题ID
	/**
	 * Column 1 of the LEVEL_INFO row levelNumber - 1, drawn under the enemy tab.
	 */
	private String enemyInfoString;
	private String masterIdeaString;// 军师建议的String
	/**
	 * Row 0 places the four tabs: x 100, top y 120 and a row step of 75. Row 1 places the strip of
	 * chosen roles or enemies at (287, 200) with a step of 77. Row 2 is the portrait grid origin
	 * (320, 280) with 70 by 100 cells. Row 3 is the panel position, and its third value is halved
	 * to place the arrows.
	 */
	private static final int[][] fightPos =
	{
		{100, 120, 0, 75}
		,
		{287, 200, 77, 100}
		,
		{320, 280, 70, 100}
		,
		{489, 268, 558, 395}
	};

	// 引用变量
	private zSoundPlayer clickSound;

	// 常规变量
	public int selectCount;// 已选数量
	/**
	 * Slots to fill, from Tools.getLevel(levelNumber - 1, 4); all-out starts only when selectCount
	 * reaches it.
	 */
	public int roleCount;// 最大数量
	/**
	 * Portraits that can be tapped; grid indices from roleSum up to 11 are drawn as locked cells.
	 */
	public int roleSum;// 总共数量
	/**
	 * While false, initLevel and initFight start the background music; the drama load stops the
	 * music and clears it, so the next map or preparation starts it again.
	 */
	boolean isPlaySound;
	public int roleStartX;// 第一个角色的x位置
	public int roleStartY;// 第一个角色的y位置

	/**
	 * Portrait indices of the chosen roles, passed to sgWorld when the drama loads; initFight
	 * reallocates it at roleCount entries, and level 1 uses {0, 1, 2}.
	 */
	public int[] selectRoleId;// 选中的军将id
	/**
	 * One-based level; LEVEL_INFO rows and the small-map file name are derived from it.
	 */
	public int levelNumber;// 关卡标记
	/**
	 * Guide step from 0 to 7: at even steps any tap advances, at odd steps only the highlighted
	 * portrait or tab does.
	 */
	int guideIndex = 0;

	/**
	 * When set, the next DrawLevel call draws nothing and enters level levelNumber + 1.
	 */
	public static boolean isEnterNext = false;
	/**
	 * Written both by input and draw on the UI side and by the loading thread.
	 */
	public static byte GAMESTATE;

	public static final byte STATE_LEVEL = 0;
	public static final byte STATE_FIGHT = 1;
	public static final byte STATE_PLAY = 2;
	public static final byte STATE_DRAMA = 3;
	public static final byte STATE_IGM = 4;
	public static final byte STATE_LOADING = 5;
	/**
	 * State whose players loading() releases.
	 */
	public static byte beforeState;
	/**
	 * State loading() builds and then switches to; it is -1 before any loading.
	 */
	public static byte tempState = -1;

	/**
	 * Created by loading() when the drama is the target; the play, drama and menu branches of draw
	 * dereference them without a null check.
	 */
	public static sgDrama myDrama;
	public static sgWorld myWorld;

	/**
	 * Started once per visit to the loading state, by the draw frame that finds loadingBarAnim
	 * null.
	 */
	public Thread loadingThread;
	private zAnimPlayer loadingBgAnim;
	private zAnimPlayer loadingBarAnim;

	/**
	 * On resume in the level or fight state the background music restarts if sound is on. During
	 * play the in-game menu opens, the state becomes the menu and touch is turned off, unless the
	 * menu is already visible; drama, menu and loading resume as they were.
	 */
	public static void onResume()
	{
		switch (zPlay.GAMESTATE) {
			case zPlay.STATE_LEVEL:
			case zPlay.STATE_FIGHT:
				if ((GameCanvas.m_soundPlayer != null) && GameCanvas.s_SoundOn) {
					GameCanvas.m_soundPlayer.Play();
				}
				break;
			case zPlay.STATE_DRAMA:
				break;
			case zPlay.STATE_PLAY:
				if (GameCanvas.IGM.m_visible == false) {
					GameCanvas.IGM.ChangeVisible(true);
					setGameState(zPlay.STATE_IGM);
					cTouch.EnableTouch = false;
				}
				break;
			case zPlay.STATE_IGM:
				break;
			case zPlay.STATE_LOADING:
				break;
		}


	}

	/**
	 * Switches state at once, with no loading screen and no unloading.
	 */
	public static void setGameState(byte gameState)
	{
		GAMESTATE = gameState;
	}

	/**
	 * beforeState must be read before GAMESTATE is overwritten. Called again while already
	 * loading, beforeState becomes STATE_LOADING, for which loading() has no unload case.
	 */
	public static void setLoadingState(byte targetState)
	{
		beforeState = GAMESTATE;
		tempState = targetState;
		GAMESTATE = STATE_LOADING;
	}

	/**
	 * A first game starts at level 1 with roles 0, 1 and 2 and goes straight to the drama,
	 * clearing the flag so that later games open on the level map. isPlaySound is true for those
	 * later games, so initLevel does not restart music that is already playing.
	 */
	public zPlay() 
	{
		Load();
		isEnterNext = false;
		if (GameCanvas.isFirstGame) 
		{
			isPlaySound = false;
			levelNumber = 1;
			GameCanvas.isFirstGame = false;
			selectRoleId = new int[]
				{ 0, 1, 2 };
			setLoadingState(STATE_DRAMA);
		}
		else 
		{
			isPlaySound = true;
			setLoadingState(STATE_LEVEL);
		}
	}

	/**
	 * Dialog lines for guide steps 0, 2, 4 and 6, in that order.
	 */
	private static final String teachText[] =
	{
		"点击将领头像选择需要出战的将领。", 
		"点击【敌军信息】可以查看密探每次得到的敌军信息。 ", 
		"每一场战斗军师都会有应敌良策，听取军师的建议，会有事半功倍的效果哦~", 
		"准备完成后，点击全军出击开始游戏。"
	};
	
	/**
	 * True only while the level-2 guide runs; set and cleared by initFight.
	 */
	boolean isGuide = false;

	/**
	 * The click sound is created only when absent, so calling this again does not reload it.
	 */
	public void Load()
	{
		if (clickSound == null)
		{
			clickSound = new zSoundPlayer();
			clickSound.Load("/click.wav", 1);
		}
	}

	/**
	 * After this, clickSound is null until Load runs again, and taps that play the click need it.
	 */
	public void unload()
	{
		unloadLevel();
		unloadFight();
		unloadPlay();
		if (clickSound != null)
		{
			clickSound.Unload();
			clickSound = null;
		}
	}

	/**
	 * Each player is destroyed and nulled so that initLevel, which builds only null players,
	 * rebuilds it.
	 */
	public void unloadLevel()
	{
		if (levelBgAnim != null)
		{
			zServiceAnim.AnimDestroy(levelBgAnim, true, true);
			levelBgAnim = null;
		}
		if (chessAnim != null)
		{
			zServiceAnim.AnimDestroy(chessAnim, true, true);
			chessAnim = null;
		}
		if (swordAnim != null)
		{
			zServiceAnim.AnimDestroy(swordAnim, true, true);
			swordAnim = null;
		}
		if (infoBgAnim != null)
		{
			zServiceAnim.AnimDestroy(infoBgAnim, true, true);
			infoBgAnim = null;
		}
		if (infoTitleAnim != null)
		{
			zServiceAnim.AnimDestroy(infoTitleAnim, true, true);
			infoTitleAnim = null;
		}
		if (infoEnterAnim != null)
		{
			zServiceAnim.AnimDestroy(infoEnterAnim, true, true);
			infoEnterAnim = null;
		}
		if (infoBackAnim != null)
		{
			zServiceAnim.AnimDestroy(infoBackAnim, true, true);
			infoBackAnim = null;
		}
		if (infoStarAnim != null)
		{
			zServiceAnim.AnimDestroy(infoStarAnim, true, true);
			infoStarAnim = null;
		}
	}

	/**
	 * Releases the preparation players, including the guide players and the small map, nulling
	 * each so initFight rebuilds it.
	 */
	public void unloadFight()
	{
		if (fightBgAnim != null)
		{
			zServiceAnim.AnimDestroy(fightBgAnim, true, true);
			fightBgAnim = null;
		}
		if (fightBoxAnim != null)
		{
			zServiceAnim.AnimDestroy(fightBoxAnim, true, true);
			fightBoxAnim = null;
		}
		if (fightCurrentAnim != null)
		{
			zServiceAnim.AnimDestroy(fightCurrentAnim, true, true);
			fightCurrentAnim = null;
		}
		if (fightFaceAnim != null)
		{
			zServiceAnim.AnimDestroy(fightFaceAnim, true, true);
			fightFaceAnim = null;
		}
		if (fightFlagAnim != null)
		{
			zServiceAnim.AnimDestroy(fightFlagAnim, true, true);
			fightFlagAnim = null;
		}
		if (fightLeftArrowAnim != null)
		{
			zServiceAnim.AnimDestroy(fightLeftArrowAnim, true, true);
			fightLeftArrowAnim = null;
		}
		if (fightRightArrowAnim != null)
		{
			zServiceAnim.AnimDestroy(fightRightArrowAnim, true, true);
			fightRightArrowAnim = null;
		}
		if (fightTitleAnim != null)
		{
			zServiceAnim.AnimDestroy(fightTitleAnim, true, true);
			fightTitleAnim = null;
		}
		if (fightWJOptionAnim != null)
		{
			zServiceAnim.AnimDestroy(fightWJOptionAnim, true, true);
			fightWJOptionAnim = null;
		}
		if (fightDJOptionAnim != null)
		{
			zServiceAnim.AnimDestroy(fightDJOptionAnim, true, true);
			fightDJOptionAnim = null;
		}
		if (fightJSOptionAnim != null)
		{
			zServiceAnim.AnimDestroy(fightJSOptionAnim, true, true);
			fightJSOptionAnim = null;
		}
		if (fightQJOptionAnim != null)
		{
			zServiceAnim.AnimDestroy(fightQJOptionAnim, true, true);
			fightQJOptionAnim = null;
		}
		if (fightEnemyAnim != null)
		{
			// Five entries, matching the array initFight builds.
			for (int i = 0; i < 5; i++)
			{
				if (fightEnemyAnim[i] != null)
				{
					zServiceAnim.AnimDestroy(fightEnemyAnim[i], true, true);
					fightEnemyAnim[i] = null;
				}
			}
		}
		// roleCount stays 0 until the first initFight, so before that this loop does nothing;
		// afterwards roleAnimPlayers has exactly roleCount slots.
		for (int i = 0; i < roleCount; i++)
		{
			if (roleAnimPlayers[i] != null)
			{
				zServiceAnim.AnimDestroy(roleAnimPlayers[i], true, true);
				roleAnimPlayers[i] = null;
			}
		}
		if (smallMapAnim != null)
		{
			zServiceAnim.AnimDestroy(smallMapAnim, true, true);
			smallMapAnim = null;
		}
		if (tipAnim1 != null)
		{
			zServiceAnim.AnimDestroy(tipAnim1, true, true);
			tipAnim1 = null;
		}
		if (tipAnim2 != null)
		{
			zServiceAnim.AnimDestroy(tipAnim2, true, true);
			tipAnim2 = null;
		}
		if (teachCurAnim != null)
		{
			zServiceAnim.AnimDestroy(teachCurAnim, true, true);
			teachCurAnim = null;
		}
		if (teachHandAnim != null)
		{
			zServiceAnim.AnimDestroy(teachHandAnim, true, true);
			teachHandAnim = null;
		}
		if (duihuakuangAnim != null)
		{
			zServiceAnim.AnimDestroy(duihuakuangAnim, true, true);
			duihuakuangAnim = null;
		}
		if (guanyuAnim != null)
		{
			zServiceAnim.AnimDestroy(guanyuAnim, true, true);
			guanyuAnim = null;
		}
	}

	/**
	 * Lets the world and drama release their data but keeps the references; the next drama load
	 * replaces both.
	 */
	public void unloadPlay()
	{
		if (myWorld != null)
		{
			myWorld.unload();
		}
		if (myDrama != null)
		{
			myDrama.unload();
		}
	}

	/**
	 * Only play, while not paused, and the drama advance per tick; the level map, preparation and
	 * menu animate inside draw instead.
	 */
	public void update()
	{
		switch (GAMESTATE)
		{
		case STATE_LEVEL:
			break;
		case STATE_FIGHT:
			
			if(isGuide)
			{
				switch(guideIndex)
				{
				case 0://引导对话
					
					break;
				
				
				}
			}
			
			
			
			
			break;
		case STATE_PLAY:
			if (!sgWorld.gamePause)
			{
				myWorld.update();
			}
			break;
		case STATE_DRAMA:
			myDrama.update();
			break;
		case STATE_IGM:
			break;
		}
	}

	/**
	 * Synchronized on this, the lock the loading thread holds while it switches GAMESTATE and
	 * frees the loading players, so a frame never draws with half-released players.
	 */
	public synchronized void draw(Graphics g)
	{
		switch (GAMESTATE)
		{
		case STATE_LEVEL:
			DrawLevel(g);
			break;
		case STATE_FIGHT:
			DrawFight(g);
			break;
		case STATE_PLAY:
			myWorld.draw(g);
			break;
		case STATE_DRAMA:
			// The world background is drawn under the drama, and under the menu below.
			myWorld.drawBg(g);
			myDrama.draw(g);
			break;
		case STATE_IGM:
			myWorld.drawBg(g);
			GameCanvas.IGM.Draw(g);
			// Once the menu is hidden, the canvas sub-state is set to 3 on every frame spent here in play
			// (back to main has already left for the main menu, whose sub-state it must not change).
			if (GameCanvas.IGM.m_visible == false && GameCanvas.getState() == Const.GS_PLAY)
			{
				// The state check keeps this from firing after the menu has already sent the
				// canvas to the main menu.
				GameCanvas.setStateSub(Const.PLAY_S_Playing);
			}
			break;
		case STATE_LOADING:
			// The first loading frame builds the players; a background row of
			// GameCanvas.ActorImages is chosen by cMath.Math_Rand(0, 6).
			if (loadingBgAnim == null)
			{
				int index = cMath.Math_Rand(0, 6);
				loadingBgAnim = zServiceAnim.AnimCreate(GameCanvas.ActorImages[index][0], GameCanvas.ActorImages[index][1]);
				loadingBgAnim.SetAnim(0, -1);
			}
			// loadingBarAnim being null is what starts the thread, and it stays non-null until the
			// thread ends, so each visit starts a single thread.
			if (loadingBarAnim == null)
			{
				loadingBarAnim = zServiceAnim.AnimCreate("/loading.bmp", "/loading.png");
				loadingBarAnim.SetAnim(0, -1);
				// Set to 100 before the thread starts, so the first frames show a fully masked
				// bar.
				loadCount = 100;
				loadingThread = new Thread(loadingRunnable);
				loadingThread.start();
			}
			if (loadingBgAnim != null)
			{
				loadingBgAnim.SetPos(400, 240);
				loadingBgAnim.Update();
				loadingBgAnim.Render(g);
			}
			if (loadingBarAnim != null)
			{
				loadingBarAnim.SetPos(400, 437);
				loadingBarAnim.Update();
				loadingBarAnim.Render(g);
			}
			// 用黑色遮住进度条尚未完成的部分
			int barWidth = (int) ((loadCount / 100f) * 292f);
			g.setColor(0x0);
			g.fillRect(546 - barWidth, 450, barWidth, 8);
			break;
		}
	}

	/**
	 * Taps are matched against the screen of the current state; preparation and the level map are
	 * handled here, and play and drama are forwarded.
	 */
	public void pointerPressed(int x, int y)
	{
		switch (GAMESTATE)
		{
		case STATE_LEVEL:
			// No return follows, so the rest of this case still tests the same tap after the main
			// menu is chosen.
			if (cTouch.Math_PointInRect(x, y, POINTERRECT[POINTERRECT_RSK]))
			{
				if (GameCanvas.s_SoundOn)
				{
					clickSound.Play(1);
				}
				GameCanvas.IGM.Close();
				GameCanvas.IGM.Finalize();
				GameCanvas.SetState(Const.GS_MAINMENU);
			}
			if (isLevelInfo)
			{
				if (cMath.Math_PointInRect(x, y, POINTERRECT[POINTERRECT_ENTER]))
				{
					if (GameCanvas.s_SoundOn)
					{
						clickSound.Play(1);
					}
					EnterFight(selectLevel);
				}
				if (cMath.Math_PointInRect(x, y, POINTERRECT[POINTERRECT_BACK]))
				{
					if (GameCanvas.s_SoundOn)
					{
						clickSound.Play(1);
					}
					isLevelInfo = false;
				}
			}
			else
			{
				// No break: if boxes overlap, the last matching piece wins.
				for (int i = 0; i < GameCanvas.gameLevelNum; i++)
				{
					int[] rect = new int[]
					{
						chessPos[i][0] - 45, chessPos[i][1] - 45, 90, 90
					};
					if (cMath.Math_PointInRect(x, y, rect))
					{
						if (GameCanvas.s_SoundOn)
						{
							clickSound.Play(1);
						}
						isLevelInfo = true;
						// Star count and the title anim index come from the piece's zero-based
						// index.
						levelStarNum = GameCanvas.LEVELSTAR[i];
						infoTitleAnim.SetAnim(i, -1);
						infoString = LEVEL_INFO.arrInfo[i][0];
						selectLevel = (i + 1);// 关数
					}
				}
			}
			break;
		case STATE_FIGHT:
			// 返回按钮
			if (cTouch.Math_PointInRect(x, y, POINTERRECT[POINTERRECT_RSK]))
			{
				setLoadingState(STATE_LEVEL);
			}
			if(isGuide)
			{
				switch(guideIndex)
				{
				// At the dialog steps any tap, anywhere, advances.
				case 0://引导对话
				case 2://引导对话
				case 4://引导对话
				case 6://引导对话
					guideIndex++;
					break;
				case 1://选择武将
					// The shift makes each cell centre the corner of its cell for the division.
					// E.g. tap (400, 300): x = 400 - 320 + 35 = 115, column 1; y = 300 - 280 + 50
					// = 70, row 0; index 1.
					x = x - fightPos[2][0] + (fightPos[2][2] >> 1);// 判断行列
					y = y - fightPos[2][1] + (fightPos[2][3] >> 1);
					int roleNumX = x / fightPos[2][2];
					int roleNumY = y / fightPos[2][3];
					if ((roleNumX < 6) && (x >= 0) && (roleNumY <= 2) && (y >= 0))// 在范围内
					{
						int i = roleNumX + (roleNumY * 6);
						// Only portrait 3, where teachCurAnim points, is accepted. It goes into
						// slot selectCount after the three pre-filled roles, so roleCount must
						// exceed 3 here.
						if(i == 3 )
						{
							guideIndex++;
							selectRoleId[selectCount] = i;
							if (GameCanvas.s_SoundOn)
							{
								clickSound.Play(1);
							}
							roleAnimPlayers[selectCount] = zServiceAnim.AnimCreate("/tower" + i + ".bmp", "/tower" + i + ".png");
							roleAnimPlayers[selectCount].SetAnim(0, 0);
							selectCount++;
						}
					}
					break;
				case 3://敌军信息
				case 5://军师建议
				case 7://全军出击
					
					// Only the tab after the current one is tested, at y = 120 + (m_TitleID + 1) *
					// 75: step 3 tests the enemy tab at 195, step 5 the advisor tab at 270, step 7
					// all-out at 345, which is moved 10 px right and 80 px tall.
					int[] rect = new int[]{fightPos[0][0], fightPos[0][1] + ((m_TitleID + 1) * fightPos[0][3]), 229, 50};
					if(m_TitleID + 1 == 3)
					{
						rect[0] += 0x0a;
						rect[3] = 80;
					}
					// Adding half the width (114) makes rect x act as the centre, so the tab at x
					// 100 takes taps from about -14 to 215.
					if (cMath.Math_PointInRect((rect[2] >> 1) + x, y, rect))
					{
						switch (m_TitleID + 1)
						{
						case 1:
							if (GameCanvas.s_SoundOn)
							{
								clickSound.Play(1);
							}
							fightBoxAnim.SetAnim(4, 1);
							m_TitleID = 1;
							guideIndex++;
							break;
						case 2:
							if (GameCanvas.s_SoundOn)
							{
								clickSound.Play(1);
							}
							fightBoxAnim.SetAnim(5, 1);
							m_TitleID = 2;
							guideIndex++;
							break;
						case 3:
							if (GameCanvas.s_SoundOn)
							{
								clickSound.Play(1);
							}
							// All-out goes on only with every slot filled; otherwise the role tab
							// returns and the tips play, and guideIndex advances either way.
							if (selectCount == roleCount)
							{
								m_TitleID = 3;
								setLoadingState(STATE_DRAMA);
								fightBoxAnim.SetAnim(0, 1);
							}
							else
							{
								if (m_TitleID != 0)
								{
									fightBoxAnim.SetAnim(3, 1);
									m_TitleID = 0;
								}
								tipAnim1.SetAnim(0, 3);
								tipAnim2.SetAnim(1, 1);
							}
							guideIndex++;
							break;
						}
					}
					break;
				}
				
			}else//非引导状态
			{
				// Tapping the tab that is already active changes nothing.
				for (int i = 0; i < 0x04; i++)// 选项按钮
				{
					int[] rect = new int[]
					{
						fightPos[0][0], fightPos[0][1] + (i * fightPos[0][3]), 229, 50
					};
					if (i == 3)
					{
						rect[0] += 0x0a;
						rect[3] = 80;
					}
					if (cMath.Math_PointInRect((rect[2] >> 1) + x, y, rect))
					{
						if (m_TitleID != i)
						{
							switch (i)
							{
							case 0:
								if (GameCanvas.s_SoundOn)
								{
									clickSound.Play(1);
								}
								fightBoxAnim.SetAnim(3, 1);
								m_TitleID = i;
								break;
							case 1:
								if (GameCanvas.s_SoundOn)
								{
									clickSound.Play(1);
								}
								fightBoxAnim.SetAnim(4, 1);
								m_TitleID = i;
								break;
							case 2:
								if (GameCanvas.s_SoundOn)
								{
									clickSound.Play(1);
								}
								fightBoxAnim.SetAnim(5, 1);
								m_TitleID = i;
								break;
							case 3:
								if (GameCanvas.s_SoundOn)
								{
									clickSound.Play(1);
								}
								if (selectCount == roleCount)
								{
									m_TitleID = i;
									setLoadingState(STATE_DRAMA);
									fightBoxAnim.SetAnim(0, 1);
								}
								else
								{
									if (m_TitleID != 0)
									{
										fightBoxAnim.SetAnim(3, 1);
										m_TitleID = 0;
									}
									tipAnim1.SetAnim(0, 3);
									tipAnim2.SetAnim(1, 1);
								}
								break;
							}
						}
					}
				}
				// m_TitleID may have just been changed above, so the same tap is then checked
				// against the content of the new tab.
				switch (m_TitleID)
				{
				case 0:// 选择军将
					System.out.println("选择武将");
					x = x - fightPos[2][0] + (fightPos[2][2] >> 1);// 判断行列
					y = y - fightPos[2][1] + (fightPos[2][3] >> 1);
					int roleNumX = x / fightPos[2][2];
					int roleNumY = y / fightPos[2][3];
					if ((roleNumX < 6) && (x >= 0) && (roleNumY <= 2) && (y >= 0))// 在范围内
					{
						int i = roleNumX + (roleNumY * 6);
						// Cells at or past roleSum are locked and ignore taps.
						if (i < roleSum)// 点击到了
						{
							if (GameCanvas.s_SoundOn)// 声音
							{
								clickSound.Play(1);
							}
							boolean isHoldOn = false;
							// Tapping a chosen role removes it, shifting later choices left, which
							// makes the grid a toggle.
							for (int k = 0; k < selectCount; k++)// 是否已经选中
							{
								if (i == selectRoleId[k])
								{
									isHoldOn = true;
									againRoleList(k);
									selectCount--;
									break;
								}
							}
							if (!isHoldOn)// 没有选中的角色
							{
								// New picks are ignored once every slot is filled.
								if (selectCount < roleCount)
								{
									selectRoleId[selectCount] = i;
									roleAnimPlayers[selectCount] = zServiceAnim.AnimCreate("/tower" + i + ".bmp", "/tower" + i + ".png");
									roleAnimPlayers[selectCount].SetAnim(0, 0);
									selectCount++;
								}
							}
						}
					}
					break;
				case 1:// 敌军信息
					System.out.println("敌军信息");
					break;
				case 2:// 军师建议
					System.out.println("军师建议");
					break;
				}
			}
			break;
		case STATE_PLAY:
			// Play and drama receive the raw tap coordinates.
			myWorld.pointerPressed(x, y);
			break;
		case STATE_DRAMA:
			myDrama.pointerPressed(x, y);
			break;
		}
	}

	public void pointerDragged(int x, int y)
	{
		switch (GAMESTATE)
		{
		case STATE_PLAY:
			myWorld.pointerDragged(x, y);
			break;
		case STATE_DRAMA:
			myDrama.pointerDragged(x, y);
			break;
		}
	}

	public void pointerReleased(int x, int y)
	{
		switch (GAMESTATE)
		{
		case STATE_PLAY:
			myWorld.pointerReleased(x, y);
			break;
		case STATE_DRAMA:
			myDrama.pointerReleased(x, y);
			break;
		}
	}

	public void keyPressed(int key)
	{
		switch (GAMESTATE)
		{
		case STATE_PLAY:
			break;
		// Keys reach only the in-game menu.
		case STATE_IGM:
			GameCanvas.IGM.keyPressed(key);
			break;
		}
	}

	public void keyReleased(int key)
	{
		switch (GAMESTATE)
		{
		case STATE_PLAY:
			break;
		}
	}

	public void initLoading()
	{
	}

	/**
	 * Percentage of the bar masked black; the loading thread sets it to 100, 80, 20 and then 0
	 * while draw reads it.
	 */
	public int loadCount = 0;

	/**
	 * Runs on the loading thread: it releases the players of beforeState, then builds tempState.
	 * Play and menu have no build case, and a drama target stops the music and creates the world
	 * and drama.
	 */
	public void loading()
	{
		loadCount = 100;
		switch (beforeState)
		{
		case STATE_LEVEL:
			unloadLevel();
			break;
		case STATE_FIGHT:
			unloadFight();
			break;
		case STATE_DRAMA:
		case STATE_PLAY:
			unloadPlay();
			break;
		}
		loadCount = 80;
		switch (tempState)
		{
		case STATE_LEVEL:
			initLevel();
			break;
		case STATE_FIGHT:
			initFight();
			break;
		case STATE_DRAMA:
			GameCanvas.m_soundPlayer.Stop();
			isPlaySound = false;
			myWorld = new sgWorld(levelNumber, selectRoleId);
			myDrama = new sgDrama(levelNumber);
			break;
		}
		loadCount = 20;
	}

	/**
	 * The 300 ms and 50 ms sleeps keep the bar visible at 80 percent and then unmasked before the
	 * switch.
	 */
	public Runnable loadingRunnable = new Runnable()
	{
		public void run()
		{
			try
			{
				loading();
				Thread.sleep(300);
				loadCount = 0;
				Thread.sleep(50);
				// Under draw's lock, so no frame is in the loading branch while its animations go.
				synchronized (zPlay.this)
				{
					GAMESTATE = tempState;
					if (GAMESTATE == STATE_DRAMA)
					{
						// A drama always starts at index 0 when entered.
						myDrama.setNowDrama(0);
					}
					unloadLoading();
				}
			}
			catch (InterruptedException e)
			{
				// When interrupted, GAMESTATE stays at loading and loadingBarAnim stays set, so no
				// new thread starts.
				e.printStackTrace();
			}
		}
	};

	/**
	 * Nulling loadingBarAnim arms the thread start for the next loading visit.
	 */
	public void unloadLoading()
	{
		if (loadingBgAnim != null)
		{
			zServiceAnim.AnimDestroy(loadingBgAnim, true, true);
			loadingBgAnim = null;
		}
		if (loadingBarAnim != null)
		{
			zServiceAnim.AnimDestroy(loadingBarAnim, true, true);
			loadingBarAnim = null;
		}
	}

	/**
	 * The panel state is reset on every entry to the map, but players are built only when null;
	 * several share one file and differ only in anim index.
	 */
	public void initLevel()
	{
		if (!isPlaySound)
		{
			if ((GameCanvas.m_soundPlayer != null) && GameCanvas.s_SoundOn)
			{
				GameCanvas.m_soundPlayer.Play();
			}
		}
		isLevelInfo = false;
		levelStarNum = 0;
		infoString = "";
		selectLevel = 0;
		if (levelBgAnim == null)
		{
			levelBgAnim = zServiceAnim.AnimCreate("/mapchoose.bmp", "/mapchoose.png");
			levelBgAnim.SetAnim(0, -1);
			levelBgAnim.SetPos(400, 240);
		}
		if (chessAnim == null)
		{
			chessAnim = zServiceAnim.AnimCreate("/mapguanka.bmp", "/mapguanka.png");
			chessAnim.SetAnim(0, -1);
		}
		if (swordAnim == null)
		{
			swordAnim = zServiceAnim.AnimCreate("/mapguanka.bmp", "/mapguanka.png");
			swordAnim.SetAnim(1, -1);
		}
		if (infoBgAnim == null)
		{
			infoBgAnim = zServiceAnim.AnimCreate("/guankainfo.bmp", "/guankainfo_bg.png");
			infoBgAnim.SetAnim(0, -1);
			infoBgAnim.SetPos(400, 240);
		}
		if (infoTitleAnim == null)
		{
			infoTitleAnim = zServiceAnim.AnimCreate("/guankainfo_text.bmp", "/guankainfo_text.png");
			infoTitleAnim.SetPos(400, 125);
		}
		if (infoEnterAnim == null)
		{
			infoEnterAnim = zServiceAnim.AnimCreate("/guankainfo.bmp", "/guankainfo_bg.png");
			infoEnterAnim.SetAnim(1, -1);
			infoEnterAnim.SetPos(237, 360);
		}
		if (infoBackAnim == null)
		{
			infoBackAnim = zServiceAnim.AnimCreate("/guankainfo.bmp", "/guankainfo_bg.png");
			infoBackAnim.SetAnim(3, -1);
			infoBackAnim.SetPos(560, 360);
		}
		if (infoStarAnim == null)
		{
			infoStarAnim = zServiceAnim.AnimCreate("/guankainfo.bmp", "/guankainfo_bg.png");
			infoStarAnim.SetAnim(5, -1);
		}
	}

	public void DrawLevel(Graphics g)
	{
		if (!isEnterNext)
		{
			// 背景
			levelBgAnim.Update();
			levelBgAnim.Render(g);
			// 关卡
			for (int i = 0; i < GameCanvas.gameLevelNum; i++)
			{
				chessAnim.SetPos(chessPos[i][0], chessPos[i][1]);
				chessAnim.Render(g);
			}
			// 进行中
			swordAnim.SetPos(chessPos[GameCanvas.gameLevelNum - 1][0], chessPos[GameCanvas.gameLevelNum - 1][1]);
			swordAnim.Update();
			swordAnim.Render(g);
			// 关卡信息
			if (isLevelInfo)
			{
				infoBgAnim.Update();
				infoBgAnim.Render(g);
				infoTitleAnim.Update();
				infoTitleAnim.Render(g);
				infoEnterAnim.Update();
				infoEnterAnim.Render(g);
				infoBackAnim.Update();
				infoBackAnim.Render(g);
				infoStarAnim.Update();
				for (int i = 0; i < levelStarNum; i++)
				{
					infoStarAnim.SetPos(starPos[i][0], starPos[i][1]);
					infoStarAnim.Render(g);
				}
				GameCanvas.MainFont.SetBitmapFontColor(0xffffff);
				String temp = GameCanvas.MainFont.TextFitToFixedWidth(infoString, 250);
				GameCanvas.MainFont.DrawString(g, temp, 290, 275, 0);
			}
		}
		else
		{
			// The flag is cleared before EnterFight, so the jump happens once.
			isEnterNext = false;
			EnterFight((levelNumber + 1));
		}
	}

	/**
	 * Level 1 skips preparation and goes to the drama with roles 0, 1 and 2.
	 */
	public void EnterFight(int level)
	{
		this.levelNumber = level;
		if (levelNumber == 1)
		{
			selectRoleId = new int[]
			{
				0, 1, 2
			};
			setLoadingState(STATE_DRAMA);
		}
		else
		{
			setLoadingState(STATE_FIGHT);
		}
	}
	
	public void initFight()
	{
		if (!isPlaySound)
		{
			if ((GameCanvas.m_soundPlayer != null) && GameCanvas.s_SoundOn)
			{
				GameCanvas.m_soundPlayer.Play();
			}
		}
		// Rows of LEVEL_INFO are zero-based, levelNumber one-based.
		enemyInfoString = LEVEL_INFO.arrInfo[(levelNumber - 1)][1];
		masterIdeaString = LEVEL_INFO.arrInfo[(levelNumber - 1)][2];
		if (fightBgAnim == null)
		{
			fightBgAnim = zServiceAnim.AnimCreate("/child_1.bmp", new String[]
			{
				"/child_1.png"
			});
			fightBgAnim.SetAnim(0, -1);
		}
		if (fightBoxAnim == null)
		{
			fightBoxAnim = zServiceAnim.AnimCreate("/child_4.bmp", new String[]
			{
				"/child_4.png"
			});
			fightBoxAnim.SetAnim(0, 1);
		}
		if (fightCurrentAnim == null)
		{
			fightCurrentAnim = zServiceAnim.AnimCreate("/child_3.bmp", new String[]
			{
				"/child_3.png"
			});
			fightCurrentAnim.SetAnim(1, -1);
		}
		if (fightTitleAnim == null)
		{
			fightTitleAnim = zServiceAnim.AnimCreate("/child_3.bmp", new String[]
			{
				"/child_3.png"
			});
			fightTitleAnim.SetAnim(0, -1);
		}
		if (fightWJOptionAnim == null)
		{
			fightWJOptionAnim = zServiceAnim.AnimCreate("/child_3.bmp", new String[]
			{
				"/child_3.png"
			});
			fightWJOptionAnim.SetAnim(2, -1);
		}
		if (fightDJOptionAnim == null)
		{
			fightDJOptionAnim = zServiceAnim.AnimCreate("/child_3.bmp", new String[]
			{
				"/child_3.png"
			});
			fightDJOptionAnim.SetAnim(3, -1);
		}
		if (fightJSOptionAnim == null)
		{
			fightJSOptionAnim = zServiceAnim.AnimCreate("/child_3.bmp", new String[]
			{
				"/child_3.png"
			});
			fightJSOptionAnim.SetAnim(4, -1);
		}
		if (fightQJOptionAnim == null)
		{
			fightQJOptionAnim = zServiceAnim.AnimCreate("/child_3.bmp", new String[]
			{
				"/child_3.png"
			});
			fightQJOptionAnim.SetAnim(5, -1);
		}
		if (fightFaceAnim == null)
		{
			fightFaceAnim = zServiceAnim.AnimCreate("/readyhead.bmp", "/readyhead.png");
			fightFaceAnim.SetAnim(0, -1);
		}
		if (fightFlagAnim == null)
		{
			fightFlagAnim = zServiceAnim.AnimCreate("/child_4.bmp", new String[]
			{
				"/child_4.png"
			});
			fightFlagAnim.SetAnim(6, 1);
		}
		if (fightLeftArrowAnim == null)
		{
			fightLeftArrowAnim = zServiceAnim.AnimCreate("/child_4.bmp", new String[]
			{
				"/child_4.png"
			});
			fightLeftArrowAnim.SetAnim(7, -1);
			fightLeftArrowAnim.SetPos(fightPos[3][0] + 0x23 - (fightPos[3][2] >> 1), fightPos[3][1] + 0x32);
		}
		if (fightRightArrowAnim == null)
		{
			fightRightArrowAnim = zServiceAnim.AnimCreate("/child_4.bmp", new String[]
			{
				"/child_4.png"
			});
			fightRightArrowAnim.SetAnim(8, -1);
			fightRightArrowAnim.SetPos(fightPos[3][0] + -0x1e + (fightPos[3][2] >> 1), fightPos[3][1] + 0x32);
		}
		fightEnemyAnim = new zAnimPlayer[5];
		for (int i = 0; i < fightEnemyAnim.length; i++)
		{
			fightEnemyAnim[i] = zServiceAnim.AnimCreate("/enemy" + i + ".bmp", "/enemy" + i + ".png");
			fightEnemyAnim[i].SetAnim(1, -1);
		}
		if (smallMapAnim == null)
		{
			smallMapAnim = zServiceAnim.AnimCreate("/map" + levelNumber + "_s.bmp", "/map" + levelNumber + "_s.png");
			smallMapAnim.SetAnim(0, -1);
			smallMapAnim.SetPos(fightPos[3][0] + 0x0a, fightPos[3][1] + 0x3c);
		}
		if (tipAnim1 == null)
		{
			tipAnim1 = zServiceAnim.AnimCreate("/tips0.bmp", "/tips0.png");
		}
		if (tipAnim2 == null)
		{
			tipAnim2 = zServiceAnim.AnimCreate("/tips0.bmp", "/tips0.png");
		}
		selectCount = 0;
		isGuide = false;
		// roleAnimPlayers and selectRoleId are sized from this count, which sets how many roles
		// the player fields.
		roleCount = Tools.getLevel(levelNumber - 1, 4);
		roleSum = GameCanvas.roleSum;
		roleAnimPlayers = new zAnimPlayer[roleCount];
		selectRoleId = new int[roleCount];
		roleStartX = 317;
		roleStartY = 212;
		m_TitleID = 0;// 选择武将
		// The guide runs only on level 2 while the global flag is set, and clearing the flag makes
		// it run once.
		if ((levelNumber == 2) && GameCanvas.isGuide)
		{
			if (teachCurAnim == null)
			{
				teachCurAnim = zServiceAnim.AnimCreate("/teach.bmp", "/teach.png");
				teachCurAnim.SetAnim(6, -1);
			}
			if (teachHandAnim == null)
			{
				teachHandAnim = zServiceAnim.AnimCreate("/teach.bmp", "/teach.png");
				teachHandAnim.SetAnim(1, -1);
			}
			if (duihuakuangAnim == null)
			{
				duihuakuangAnim = zServiceAnim.AnimCreate("/duihuakuang1.bmp", "/duihuakuang1.png");
				duihuakuangAnim.SetAnim(1, -1);
				duihuakuangAnim.SetPos(351, 179);
			}
			if (guanyuAnim == null)
			{
				guanyuAnim = zServiceAnim.AnimCreate("/touxiang1.bmp", "/touxiang1.png");
				int frameRect[] = guanyuAnim.GetFrameRect(0, 0);
				guanyuAnim.SetAnim(1, -1);
				guanyuAnim.SetPos(frameRect[0] + 800, 480);
			}
			GameCanvas.isGuide = false;
			isGuide = true;
			guideIndex = 0;
			// The guide pre-fills roles 0, 1 and 2, leaving step 1 to add role 3.
			for (int i = 0; i < 3; i++)
			{
				selectRoleId[selectCount] = i;
				roleAnimPlayers[selectCount] = zServiceAnim.AnimCreate("/tower" + i + ".bmp", "/tower" + i + ".png");
				roleAnimPlayers[selectCount].SetAnim(0, 0);
				selectCount++;
			}
		}
		else
		{
			// Otherwise ids 0 to roleCount - 1 are pre-chosen, so the selection starts full and
			// all-out works at once.
			int length = selectRoleId.length;
			for (int i = 0; i < length; i++)
			{
				selectRoleId[selectCount] = i;
				roleAnimPlayers[selectCount] = zServiceAnim.AnimCreate("/tower" + i + ".bmp", "/tower" + i + ".png");
				roleAnimPlayers[selectCount].SetAnim(0, 0);
				selectCount++;
			}
		}
	}
	/**
	 * Built only for the guide and destroyed by unloadFight.
	 */
	private zAnimPlayer teachCurAnim;
    private zAnimPlayer teachHandAnim;
    private zAnimPlayer duihuakuangAnim;
    private zAnimPlayer guanyuAnim;

	/**
	 * Draws the panel, tabs and cursor every frame, the content of the active tab once the panel
	 * animation ends, and any guide overlay last, on top.
	 */
	public void DrawFight(Graphics g)
	{
		// 背景
		fightBgAnim.SetPos(400, 240);
		fightBgAnim.Update();
		fightBgAnim.Render(g);
		fightBoxAnim.SetPos(fightPos[3][0], fightPos[3][1]);
		fightBoxAnim.Update();
		fightBoxAnim.Render(g);
		fightTitleAnim.SetPos(400, 50);
		fightTitleAnim.Update();
		fightTitleAnim.Render(g);
		// 选择武将
		fightWJOptionAnim.SetPos((fightPos[0][0] - 2), (fightPos[0][1] - 3 + (0 * fightPos[0][3]) + (fightPos[0][3] >> 2)));
		fightWJOptionAnim.Update();
		fightWJOptionAnim.Render(g);
		// 敌军信息
		fightDJOptionAnim.SetPos((fightPos[0][0] - 2), (fightPos[0][1] - 3 + (1 * fightPos[0][3]) + (fightPos[0][3] >> 2)));
		fightDJOptionAnim.Update();
		fightDJOptionAnim.Render(g);
		// 军师建议
		fightJSOptionAnim.SetPos((fightPos[0][0] - 2), (fightPos[0][1] - 3 + (2 * fightPos[0][3]) + (fightPos[0][3] >> 2)));
		fightJSOptionAnim.Update();
		fightJSOptionAnim.Render(g);
		// 全军出击
		fightQJOptionAnim.SetPos(((fightPos[0][0] - 2) + 10), (fightPos[0][1] - 3 + (3 * fightPos[0][3]) + 0x1e + (fightPos[0][3] >> 2)));
		fightQJOptionAnim.Update();
		fightQJOptionAnim.Render(g);
		// 当前指针
		fightCurrentAnim.SetPos((fightPos[0][0] - 2), (fightPos[0][1] - 3 + (m_TitleID * fightPos[0][3]) + (fightPos[0][3] >> 2)));
		fightCurrentAnim.Update();
		fightCurrentAnim.Render(g);
		// 内容
		switch (m_TitleID)
		{
		// 选择武将
		case 0:
			if (fightBoxAnim.IsAnimOver())
			{
				for (int i = 0; i < roleSum; i++)
				{
					fightFaceAnim.SetAnim(i, 1);
					// Cell position from index: i = 7 is column 1, row 1, at (390, 380).
					fightFaceAnim.SetPos(fightPos[2][0] + (i % 6 * fightPos[2][2]), fightPos[2][1] + (i / 6 * fightPos[2][3]));
					fightFaceAnim.Update();
					fightFaceAnim.Render(g);
				}
				for (int i = roleSum; i < 0x0c; i++)
				{
					fightFaceAnim.SetAnim(6, 1);
					fightFaceAnim.SetPos(fightPos[2][0] + (i % 6 * fightPos[2][2]), fightPos[2][1] + (i / 6 * fightPos[2][3]));
					fightFaceAnim.Update();
					fightFaceAnim.Render(g);
				}
				tipAnim1.Update();
				// Filled slots show the role and a flag on its portrait; empty slots show frame 7
				// with tipAnim1 over it.
				for (int i = 0; i < roleCount; i++)
				{
					if (i < selectCount)
					{
						roleAnimPlayers[i].SetPos(fightPos[1][0] + 15 + (fightPos[1][2] * i), fightPos[1][1]);
						roleAnimPlayers[i].Update();
						roleAnimPlayers[i].Render(g);
						fightFlagAnim.SetPos(fightPos[2][0] + (selectRoleId[i] % 6 * fightPos[2][2]) + 30,
								fightPos[2][1] + (selectRoleId[i] / 6 * fightPos[2][3]) + 0x12);
						fightFlagAnim.Update();
						fightFlagAnim.Render(g);
					}
					else
					{
						fightFaceAnim.SetAnim(7, 1);
						fightFaceAnim.SetPos(fightPos[1][0] + 15 + (fightPos[1][2] * i), fightPos[1][1] - 30);
						fightFaceAnim.Update();
						fightFaceAnim.Render(g);
						tipAnim1.SetPos(fightPos[1][0] + 15 + (fightPos[1][2] * i), fightPos[1][1] - 30);
						if (!tipAnim1.IsAnimOver())
						{
							tipAnim1.Render(g);
						}
					}
				}
				if (!tipAnim2.IsAnimOver())
				{
					tipAnim2.SetPos(400, 240);
					tipAnim2.Update();
					tipAnim2.Render(g);
				}
				fightLeftArrowAnim.Update();
				fightLeftArrowAnim.Render(g);
				fightRightArrowAnim.Update();
				fightRightArrowAnim.Render(g);
			}
			break;
		// 敌军信息
		case 1:
			if (fightBoxAnim.IsAnimOver())
			{
				for (int i = 0; i < 5; i++)
				{
					fightEnemyAnim[i].SetPos(fightPos[1][0] + 15 + (fightPos[1][2] * i), fightPos[1][1]);
					fightEnemyAnim[i].Update();
					fightEnemyAnim[i].Render(g);
				}
				GameCanvas.MainFont.SetBitmapFontColor(0xffffff);
				String temp = GameCanvas.MainFont.TextFitToFixedWidth(enemyInfoString, 400);
				GameCanvas.MainFont.DrawString(g, temp, fightPos[1][0] + 0x14, fightPos[1][1] + 0x46, 0);
			}
			break;
		// 军师建议
		case 2:
			if (fightBoxAnim.IsAnimOver())
			{
				String temp = GameCanvas.MainFont.TextFitToFixedWidth(masterIdeaString, 360);
				GameCanvas.MainFont.SetBitmapFontColor(0xffffff);
				GameCanvas.MainFont.DrawString(g, temp, fightPos[1][0], fightPos[1][1] - 0x3c, 0);
				smallMapAnim.Update();
				smallMapAnim.Render(g);
			}
			break;
		}
		// Resets the font color to black after the white text of the tabs.
		GameCanvas.MainFont.SetBitmapFontColor(0x00);
		
		if(isGuide)
		{
			switch(guideIndex)
			{
			case 0://引导对话
				guanyuAnim.Update();
				guanyuAnim.Render(g);
				duihuakuangAnim.Update();
				duihuakuangAnim.Render(g);
				String temp = GameCanvas.MainFont.TextFitToFixedWidth(teachText[0], 270);
				GameCanvas.MainFont.DrawString(g, temp, 195, 109, 0);
				break;
			case 1://选择武将
				teachCurAnim.SetPos(fightPos[2][0] + fightPos[2][2]*3, fightPos[2][1]+fightPos[2][3]*0);
				teachCurAnim.Update();
				teachCurAnim.Render(g);
				teachHandAnim.SetPos(fightPos[2][0] + fightPos[2][2]*3 + 0x3c, fightPos[2][1] + fightPos[2][3]*0);
				teachHandAnim.Update();
				teachHandAnim.Render(g);
				break;
			case 2://引导对话
				guanyuAnim.Update();
				guanyuAnim.Render(g);
				duihuakuangAnim.Update();
				duihuakuangAnim.Render(g);
				String temp1 = GameCanvas.MainFont.TextFitToFixedWidth(teachText[1], 270);
				GameCanvas.MainFont.DrawString(g, temp1, 195, 109, 0);
				break;
			case 3://敌军信息
				teachHandAnim.SetPos(fightPos[0][0] + 0x64, fightPos[0][1] + (1 * fightPos[0][3]) + (fightPos[0][3] >> 2));
				teachHandAnim.Update();
				teachHandAnim.Render(g);
				break;
			case 4://引导对话
				guanyuAnim.Update();
				guanyuAnim.Render(g);
				duihuakuangAnim.Update();
				duihuakuangAnim.Render(g);
				String temp2 = GameCanvas.MainFont.TextFitToFixedWidth(teachText[2], 270);
				GameCanvas.MainFont.DrawString(g, temp2, 195, 109, 0);
				break;
			case 5://军师建议
				teachHandAnim.SetPos(fightPos[0][0] + 0x64, fightPos[0][1] + (2 * fightPos[0][3]) + (fightPos[0][3] >> 2));
				teachHandAnim.Update();
				teachHandAnim.Render(g);
				break;
			case 6://点击全军出击
				guanyuAnim.Update();
				guanyuAnim.Render(g);
				duihuakuangAnim.Update();
				duihuakuangAnim.Render(g);
				String temp3 = GameCanvas.MainFont.TextFitToFixedWidth(teachText[3], 270);
				GameCanvas.MainFont.DrawString(g, temp3, 195, 109, 0);
				break;
			case 7://点击全军出击
				teachHandAnim.SetPos(fightPos[0][0] + 0x64, fightPos[0][1] + (3 * fightPos[0][3]) + (fightPos[0][3] >> 2));
				teachHandAnim.Update();
				teachHandAnim.Render(g);
				break;
			
			
			
			
			
			}
			
			
			
			
			
			
			
			
		}
		
	}
/**
 * Precondition: 0 <= k < selectCount, and selectCount has not yet been decremented. For example,
 * ids [4,7,9] with k=0 become [7,9,9], and the caller then lowers selectCount to 2. The removed
 * role's player is destroyed and the last slot's player cleared.
 */
public void againRoleList(int k)
{
	zServiceAnim.AnimDestroy(roleAnimPlayers[k], true, true);
	// When k is the last slot nothing is copied, and only the clear below runs.
	for (int i = k; i < selectCount; i++)
	{
		if ((i + 1) < selectCount)
		{
			selectRoleId[i] = selectRoleId[(i + 1)];
			roleAnimPlayers[i] = roleAnimPlayers[(i + 1)];
		}
	}
	// The last player has been copied down one slot, so its old slot is cleared; the player at k
	// was destroyed before being overwritten.
	roleAnimPlayers[selectCount - 1] = null;
}
}
