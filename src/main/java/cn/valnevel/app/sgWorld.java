/*
 * Runs one level of a tower-defense game. It loads the tile map for a level, tracks money, base
 * life and waves, and keeps lists of enemies, towers, bullets and a combined actor list used for
 * drawing. setNextLevel must run first, as the constructor does, because it builds the tile layer,
 * the lists, the per-slot arrays, the animation players and the sound pool that the other methods
 * use. The pointer handlers turn screen touches into map coordinates using the zoom factor, which
 * drives tower dragging from the side panel, selling and upgrading, panning, zooming and the
 * scripted tutorial on level 1. update() advances cooldowns, spawning, actors and the win or lose
 * check, while draw() renders the world into an off-screen image, shows it scaled through
 * Transform and then paints the HUD in screen pixels.
 */
package cn.valnevel.app;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import cn.valnevel.lib.Utils;
import cn.valnevel.lib.cMath;
import cn.valnevel.lib.cTouch;
import cn.valnevel.lib.zAnimNumber;
import cn.valnevel.lib.zAnimPlayer;
import cn.valnevel.lib.zServiceAnim;
import cn.valnevel.lib.zSoundPlayer;
import cn.valnevel.lib.zSprite;
import cn.valnevel.lib.zTileLayer;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The world passes itself as owner to every enemy, road arrow, tower, skill and bullet it creates,
 * and those objects call back into it (addBullet, the sound players, isDestination).
 */
public class sgWorld extends sgObject implements sgObjectStandard
{

	/**
	 * Level numbers are 1-based: every table lookup uses gameLevel - 1 (Tools.getLevel,
	 * InitAction, GameCanvas.LEVELSTAR).
	 */
	public static int				gameLevel;

	/**
	 * gameWave is the row used in CREATE_ENEMY.arrEnemy and Tools.getCreateEnemy. It starts at the
	 * level table's column 5 and goes up by one after each enemy phase. gameWaveSum is the number
	 * of waves, from column 6.
	 */
	public static int				gameWave;
	public static int				gameWaveSum;

	public static int				gameScore;
	public static boolean			gamePause		= false;

	/**
	 * enemyIndex counts spawns in the current phase and enemySum is the target: 5 in the
	 * road-arrow phase, or the wave row length minus 2 in the enemy phase. enemyTime is the number
	 * of frames left before the next spawn.
	 */
	private int						enemyIndex;
	private int						enemySum, enemyTime;
	/**
	 * True while the road-arrow phase is spawning. update flips it each time a phase has fully
	 * spawned and been cleared.
	 */
	public boolean					isRoad;
	public boolean					isStart;

	public int						baseAct;

	/**
	 * Live bullets. update moves dead ones into tempBulletList, and addBullet takes them back out
	 * to reuse instead of creating new ones.
	 */
	public Vector					bulletlist;
	/**
	 * Holds both enemies and road arrows. A phase only ends once this list is empty.
	 */
	public Vector					enemylist;
	public Vector					towerlist;
	public Vector					actorlist;
	public Vector					tempBulletList;

	/**
	 * Both grids are indexed [column][row] and are sized to the map in setNextLevel. being[x][y]
	 * is true while a tower stands on that tile.
	 */
	public int[][]					m_mapData		= null;
	public boolean[][]				being;

	/**
	 * Map tiles are 64 by 64 map pixels. WIDTH_IN_TILE and HEIGHT_IN_TILE are used only to bound
	 * the tiles dbgPaintPhy visits.
	 */
	public static final int			TILE_W			= 64;
	public static final int			TILE_H			= 64;
	public static final int			WIDTH_IN_TILE	= 13;
	public static final int			HEIGHT_IN_TILE	= 8;
	/**
	 * Tile type codes stored in layer 0 of m_phylayer. Towers may only be built on TILE_TOWER
	 * tiles (see isAdd). Role 4 is placed on the path codes TILE_MOVE and TILE_UP through
	 * TILE_RIGHT.
	 */
	public static final byte		TILE_COLLIDE	= 0;
	public static final byte		TILE_MOVE		= 1;
	public static final byte		TILE_START		= 2;
	public static final byte		TILE_END		= 3;
	public static final byte		TILE_UP			= 4;
	public static final byte		TILE_LEFT		= 5;
	public static final byte		TILE_DOWN		= 6;
	public static final byte		TILE_RIGHT		= 7;
	public static final byte		TILE_TOWER		= 8;
	/**
	 * Assigned nowhere in this class; it is a static slot shared across instances.
	 */
	public static byte				TILE_CURRENT;
	public int						m_widthInTile;
	public int						m_heightInTile;
	/**
	 * Pan limits for screenX and screenY. They depend on the zoom, so they are recomputed whenever
	 * scale changes.
	 */
	public int						MAXSCRW;
	public int						MAXSCRH;

	/**
	 * Static, so it is shared by every sgWorld instance. setNextLevel replaces it with a freshly
	 * loaded layer.
	 */
	public static zTileLayer		m_phylayer;
	private zAnimPlayer				m_AnimMap;
	private zAnimPlayer[]			m_AnimTower;
	private zAnimPlayer[]			towerHead;

	/**
	 * selectTowerNum is the number of panel slots, taken from column 4 of the level table. Slot i
	 * is drawn at (selectTowerX + 25, selectTowerY + i * 60), with the panel anchored at (750,
	 * 60).
	 */
	public int						selectTowerNum;
	public int						selectTowerX;
	public int						selectTowerY;
	public boolean					showTowerPanel;
	/**
	 * Per panel slot, indexed by slot and not by role: the price, the cooldown length in frames,
	 * and the frames left, which update counts down to zero.
	 */
	public int	 [] towerMoney;
	public int	 [] towerCoolTime;
	public int	 [] towerCoolCount;

	public byte					gameAction;

	/**
	 * Maps each panel slot to a role index. That index picks the entry in sgTower.TOWERID, the
	 * head frame, the tower sprite files and the tower-info portrait. Role 4 is placed as a skill
	 * on path tiles instead of as a tower.
	 */
	public int	 [] roleList;
	public final byte				ACTION_NORMAL			= 0;
	public final byte				ACTION_DRAG_SCREEN		= 1;
	public final byte				ACTION_DRAG_TOWER		= 2;
	public final byte				ACTION_LV_TOWER			= 3;

	private zAnimPlayer				goldAnimPlayer;
	private zAnimNumber				goldNumber;
	private int						goldX, goldY;

	/**
	 * touchX and touchY hold the drop point in map pixels while a drag is finishing, and are -1
	 * otherwise. towerId is the panel slot being dragged, or -1 when no drag is active.
	 */
	public int						touchX			= -1;
	public int						touchY			= -1;
	public int						towerId			= -1;

	public int						gameMoney, gameBaseLife;

	/**
	 * The start point is the centre of the start tile. The end point is horizontally centred but
	 * sits on the bottom edge of the end tile.
	 */
	private int						m_StartX;
	private int						m_StartY;
	private int						m_EndX;
	private int						m_EndY;
	/**
	 * Map size in map pixels, equal to the tile count times 64.
	 */
	public int						m_MapWidth;
	public int						m_MapHeight;
	/**
	 * screenX and screenY are the scroll offset in unscaled map pixels. screenPressX and
	 * screenPressY are the last touch in the same units and serve as the reference for pan deltas.
	 */
	public int						screenX			= 0;
	public int						screenY			= 0;
	public int						screenPressX;
	public int						screenPressY;

	/**
	 * The tower whose info panel and sell/upgrade buttons are shown. It is drawn only while its
	 * isFocus flag is also set.
	 */
	public sgTower					hold			= null;

	// per-level spawn marker; 16 spawns one tile above the start tile
	public int[]					InitAction		= { 33, 33, 1, 33, 1, 33, 1, 33, 1, 33, 1, 33, 1, 33, 33 };

	private zSoundPlayer			playSound;
	private zSoundPlayer			sellSound;
	private zSoundPlayer			clickSound;
	private zSoundPlayer			upSound;
	private zAnimPlayer				uiNumberAnim;

	private zAnimPlayer				uiAnim;

	private zAnimPlayer				cdNumberAnim;

	private zSoundPlayer			buildSound;

	private zSoundPlayer			loseSound;

	private zAnimPlayer				bingyingAnim;
	private zAnimPlayer				towerInfoAnim;
	private zAnimPlayer				sellUpAnimPlayer;
	private zAnimPlayer				fanweiAnim;
	/**
	 * panelTowerId is the slot that stays in place while the other heads slide right by
	 * panelTowerMoveX. The three values are animated each frame in DrawTowerPanel.
	 */
	int								panelTowerId;
	int								panelTowerMoveX;
	int								panelRectWidth;
	int								panelRectHeight;

	zAnimPlayer						guideCurrentAnim;
	zAnimPlayer						guideHandAnim;
	zAnimPlayer						guideTextAnim;

	private zAnimPlayer				noMoneyAnim;

	public boolean					isEnd;
	public boolean					isWin;
	/**
	 * currentRange is the range of the tower being dragged, read from column 4 of the tower table.
	 * currentX and currentY are where its preview is drawn, in unscaled screen-relative pixels.
	 */
	public int						currentRange;
	private zAnimPlayer				buildAnim;
	public static final int			POINTERRECT_RSK		= 0;
	public static final int			POINTERRECT_UPTOWER	= 1;
	public static final int			POINTERRECT_ZOOM	= 2;
	public static final int			POINTERRECT_DEFLATION	= 3;
	public static final int			POINTERRECT_PAUSEGAME	= 4;
	public static final int			POINTERRECT_SOUND		= 5;
	public static final int			POINTERRECT_LEVEL		= 6;
	public static final int			POINTERRECT_RESTART		= 7;
	public static final int			POINTERRECT_BACKMAIN	= 8;

	boolean							isZoom;
	boolean							isDeflation;
	public int						currentX;
	public int						currentY;
	/**
	 * Hit rectangles in screen pixels as {x, y, width, height}, indexed by the POINTERRECT_
	 * constants. They are checked against the raw touch point, so they do not move with zoom or
	 * scroll.
	 */
	public static final int[][]		POINTERRECT			= {	{ 750, 430, 50, 50 },
				{ 250, 380, 50, 100 },
				{ 0, 75, 50, 50 },
				{ 0, 150, 50, 50 },
				{ 480, 0, 80, 80 },
				{ 570, 0, 80, 80 },
				{ 126, 370, 170, 60 },
				{ 358, 352, 100, 100 },
				{ 513, 370, 170, 60 } };

	/**
	 * scale is a percentage. scale / MaxScale gives the zoom factor, for example 63 gives 0.63, so
	 * a 64-pixel tile shows about 40 pixels wide. proportion is the smallest allowed value and the
	 * value set at level load.
	 */
	private static final float		MaxScale		= 100.0f;
	private static final int		proportion		= 63;
	private zAnimPlayer				startFightAnim;
	private zAnimPlayer				gameOverBgAnim;
	private zAnimPlayer				gameOverTitle;
	private zAnimPlayer				gameOverLevel;
	private zAnimPlayer				gameOverRestartAnim;
	private zAnimPlayer				gameOverBackMainAnim;
	private zAnimPlayer				gameOverStarAnim;
	private zAnimPlayer				adornAnim;
	int								adornX;
	int								adornY;
	int								adornMoveX;
	int								adornMoveY;
	private zAnimPlayer				tujiHeadAnim;
	private zAnimPlayer				tujiTitleAnim;

	private zSoundPlayer			winSound;

	/**
	 * The row is chosen by the last entry of a wave row in CREATE_ENEMY.arrEnemy minus 1, so that
	 * entry must be between 1 and 4 when it is positive.
	 */
	private static final String[][]	tujiImages				= { {
																"/tuji_bg01.png",
																"/tuji_bg02.png",
																"/tuji_head01.png" },
				{ "/tuji_bg01.png", "/tuji_bg02.png", "/tuji_head02.png" },
				{ "/tuji_bg01.png", "/tuji_bg02.png", "/tuji_head03.png" },
				{ "/tuji_bg01.png", "/tuji_bg02.png", "/tuji_head04.png" } };

	public zAnimPlayer				jinengHeadAnim;
	public zAnimPlayer				jinengTitleAnim;
	private static final String[][]	jinengImages			= { {
																"/jineng_bg1.png",
																"/jineng_head1.png" } };

	private zSoundPlayer			lastSound;
	public int						gameWaveCount;
	public int						star;
	
	/**
	 * roleList must be stored before setNextLevel, which reads it to build the per-slot panel
	 * data.
	 */
	public sgWorld(int gameLevel,int [] roleList)
	{
		sgWorld.gameLevel = gameLevel;
		this.roleList= roleList;
		gamePause = false;
		setNextLevel(sgWorld.gameLevel);
		SCContext.doBilling(0);
		doStart();
	}

	/**
	 * Replaces the 10-frame delay set by initFight with the wave table's spawn delay for the
	 * current wave.
	 */
	public void doStart()
	{
		isStart = true;
		enemyTime =Tools.getCreateEnemy(gameWave, 0);
	}

	/**
	 * Spawns at the centre of the start tile, or one tile (64 pixels) higher when the level's
	 * InitAction entry is 16. The enemy is added only if createEnemy returned one.
	 */
	private void addEnemy(int enemyType)
	{
		sgEnemy enemy;
		if ( InitAction[gameLevel-1] == 16 )
		{
			enemy = sgEnemy.createEnemy(this, enemyType, m_StartX, m_StartY - TILE_H);
		}
		else
		{
			enemy = sgEnemy.createEnemy(this, enemyType, m_StartX, m_StartY);
		}
		
		if (enemy != null)
		{
			// enemies go into both lists: enemylist for updates and the wave-cleared check,
			// actorlist for depth-sorted drawing
			enemylist.add(enemy);
			actorlist.add(enemy);
		}
	}

	/**
	 * Road arrows spawn at the same point as enemies and go into enemylist as well, so a phase is
	 * not over until they are gone too.
	 */
	private void addRoadArrow(int arrowType)
	{
		sgRoadArrow arrow;
		if ( InitAction[gameLevel-1] == 16 )
		{
			arrow = sgRoadArrow.createRoadArrow(this, arrowType, m_StartX, m_StartY - TILE_H);
		}
		else
		{
			arrow = sgRoadArrow.createRoadArrow(this, arrowType, m_StartX, m_StartY);
		}
		
		if (arrow != null)
		{
			enemylist.add(arrow);
			actorlist.add(arrow);
		}
	}

	/**
	 * True only for in-range TILE_TOWER tiles, because getTile returns -1 outside the map.
	 */
	private boolean isAdd(int x, int y)
	{

		return getTile(x, y) == TILE_TOWER;

	}

	/**
	 * Guards the layer lookup: any coordinate outside the tile grid gives -1, which matches no
	 * tile type.
	 */
	public final int getTile(int x, int y)
	{
		return x >= 0 && x < m_widthInTile && y >= 0 && y < m_heightInTile
				? m_phylayer.Tileset_GetTile(0, x, y) : -1;
	}

	// scans the layer for the start and end tiles
	public void findStartEnd()
	{
		// Scans the columns in order. If a map holds several start or end tiles, the last one
		// found wins. Example: a start tile at column 2, row 5 gives (2*64+32, 5*64+32) = (160,
		// 352).
		for (int i = 0; i < m_widthInTile; i++ )
		{
			for (int j = 0; j < m_heightInTile; j++ )
			{
				if ( m_phylayer.Tileset_GetTile(0, i, j) == TILE_START )
				{
					m_StartX = i * TILE_W + TILE_W / 2;
					m_StartY = j * TILE_H + TILE_H / 2;
				}
				if ( m_phylayer.Tileset_GetTile(0, i, j) == TILE_END )
				{
					m_EndX = i * TILE_W + TILE_W / 2;
					m_EndY = j * TILE_H + TILE_H;
				}
			}
		}
	}

	/**
	 * Converts a map pixel to its tile by integer division and checks whether that tile is the end
	 * tile.
	 */
	public boolean isDestination(int x, int y)
	{
		return m_phylayer.Tileset_GetTile(0, x / TILE_W, y / TILE_H) == TILE_END;
	}

	/**
	 * Returns the centre of the tile under a map-pixel point, or {0, 0} when the tile is not
	 * buildable or already holds a tower. A real centre is never 0 because it is at least 32, so
	 * callers treat a zero coordinate as a rejection. isAdd bounds-checks first, and the ||
	 * short-circuits, so being is read only for in-range tiles.
	 */
	private int[] properPutTheMap(int posX, int posY)
	{

		int tileX = posX / TILE_W;
		int tileY = posY / TILE_H;

		int[] position = new int[2];
		if (!isAdd(tileX, tileY) || being[tileX][tileY])
		{
			position[0] = 0;
			position[1] = 0;
		}
		else
		{

			position[0] = tileX * TILE_W + TILE_W / 2;
			position[1] = tileY * TILE_H + TILE_H / 2;
		}
		return position;
	}

	/**
	 * State of the spinning entry of the game-over panel. It is reset after each full entry.
	 */
	float	gameOverScale	= 0.05f;
	int		gameOverAngle	= 72;

	/**
	 * While isShowGameOver is set, each frame turns the panel 72 degrees more and grows it by 0.05
	 * around the background's position. Starting from 0.05, it reaches 1.0 after about 19 frames
	 * and then stops spinning. After that the earned stars land one at a time: each shrinks from
	 * 2.0 to 1.0 in steps of 0.05 (about 20 frames), then starCount goes up and the star sound
	 * plays. Stars that have already landed are redrawn at their final spot every frame.
	 */
	public void DrawGameOver(Graphics graphics)
	{
		int[] pos = gameOverBgAnim.GetPos();
		if ( isShowGameOver )
		{
			gameOverAngle += 72;
			gameOverScale += 0.05f;
			graphics.mCanvas.save();
			graphics.mCanvas.rotate(	gameOverAngle, pos[0],
										pos[1]);
			graphics.mCanvas.scale(	gameOverScale, gameOverScale,
									pos[0], pos[1]);
		}
		gameOverBgAnim.Update();
		gameOverBgAnim.Render(graphics);

		gameOverTitle.Update();
		gameOverTitle.Render(graphics);

		gameOverLevel.Update();
		gameOverLevel.Render(graphics);

		gameOverRestartAnim.Update();
		gameOverRestartAnim.Render(graphics);

		gameOverBackMainAnim.Update();
		gameOverBackMainAnim.Render(graphics);

		if ( isShowGameOver )
		{
			graphics.mCanvas.restore();
			if ( gameOverScale >= 1.0f )
			{
				isShowGameOver = false;
				gameOverAngle = 72;
				gameOverScale = 0.05f;
			}
		}

		// This check runs before any drawing, so starPos[starCount] is only read while starCount
		// is below starSum, which is at most 3, the length of starPos.
		if ( starCount == starSum )
		{
			isShowStar = false;
		}
		if ( !isShowGameOver && isShowStar )
		{
			starScale -= 0.05f;
			graphics.mCanvas.save();
			graphics.mCanvas.scale(	starScale, starScale, starPos[starCount][0],
									starPos[starCount][1]);
			gameOverStarAnim.SetPos(starPos[starCount][0],
									starPos[starCount][1]);
			gameOverStarAnim.Render(graphics);
			graphics.mCanvas.restore();
			if ( starScale <= 1.0f )
			{
				starScale = 2.0f;
				starCount++ ;
				if ( GameCanvas.s_SoundOn )
				{
					soundPool.play(star, 1, 1, 0, 0, 1f);
				}
			}
		}
		gameOverStarAnim.Update();
		for ( int i = 0; i < starCount; i++ )
		{
			gameOverStarAnim.SetPos(starPos[i][0], starPos[i][1]);
			gameOverStarAnim.Render(graphics);
		}

	}

	/**
	 * Screen positions of up to three result stars.
	 */
	static final int[][]	starPos;

	static
	{
		starPos = new int[][]{ { 305, 290 }, { 409, 290 }, { 510, 290 } };
	}

	/**
	 * Draws the tutorial marker, hand and text for the current step. Steps 0 and 1 convert fixed
	 * map positions to screen pixels by the zoom factor. Steps 2 to 4 mark panel slot guideIndex -
	 * 2 and the target tile column guideIndex - 2 + 12. Example at scale 63 with guideIndex 3: the
	 * slot is drawn at selectTowerY + 60, and the tile marker at x = (13*64 + 32) * 0.63, about
	 * 544. Step 5 points at the upgrade button.
	 */
	public void DrawGuide(Graphics graphics)
	{
		switch ( guideIndex )
		{
			case 0:
				guideCurrentAnim.SetPos(	(int)(160 * ( scale / 100f)),
											(int)(544 * ( scale / 100f)));
				guideCurrentAnim.Update();
				guideCurrentAnim.Render(graphics);

				guideHandAnim.SetPos(	(int)(384 * ( scale / 100f)),
										(int)(576 * ( scale / 100f)));
				guideHandAnim.Update();
				guideHandAnim.Render(graphics);

				guideTextAnim.SetPos(400, 240);
				guideTextAnim.Update();
				guideTextAnim.Render(graphics);
				break;
			case 1:
				guideCurrentAnim.SetPos(	(int)(736 * ( scale / 100f)),
											(int)(416 * ( scale / 100f)));
				guideCurrentAnim.Update();
				guideCurrentAnim.Render(graphics);

				guideHandAnim.SetPos(	(int)(512 * ( scale / 100f)),
										(int)(448 * ( scale / 100f)));
				guideHandAnim.Update();
				guideHandAnim.Render(graphics);

				guideTextAnim.SetPos(400, 240);
				guideTextAnim.Update();
				guideTextAnim.Render(graphics);
				break;
			case 2:
			case 3:
			case 4:
				guideCurrentAnim.Update();
				guideCurrentAnim.SetPos(	selectTowerX + 25,
											selectTowerY + ( guideIndex - 2) * 60);
				guideCurrentAnim.Render(graphics);
				guideCurrentAnim.SetPos(	(int)((( guideIndex - 2 + 12)
														* TILE_W + TILE_W / 2) * ( scale / 100f)),
											(int)(576 * ( scale / 100f)) - 20);
				guideCurrentAnim.Render(graphics);

				guideHandAnim.Update();
				guideHandAnim.Render(graphics);

				guideTextAnim.Update();
				guideTextAnim.Render(graphics);
				break;
			case 5:
				guideCurrentAnim.SetPos(upPos[0] + 20, upPos[1] + 20);
				guideCurrentAnim.Update();
				guideCurrentAnim.Render(graphics);

				guideHandAnim.SetPos(upPos[0] - 80, upPos[1] + 20);
				guideHandAnim.Update();
				guideHandAnim.Render(graphics);
				break;
			default:
				break;
		}
	}

	/**
	 * Only clears the flag. hold keeps its reference, and draw checks both the reference and the
	 * flag.
	 */
	public final void cancelFocus()
	{
		if ( hold != null )
		{
			hold.isFocus = false;
		}
	}

	/**
	 * id is a role index (a roleList value), not a panel slot. The price comes from column 0 of
	 * the tower table. When money is short, only the no-money tip starts. Role 4 ignores dropPos
	 * and creates a skill centred on the tile under the point, but only if that tile is a path
	 * tile. Every other role needs a free, buildable tile. The tower is built at the tile centre,
	 * and on level 1 the tutorial may move on.
	 */
	public void addTower(int id, int posX, int posY)
	{
		towerPrice = Tools.getTower(sgTower.TOWERID[id], 0);
		if ( gameMoney < towerPrice )
		{
			noMoneyAnim.SetAnim(0, 1);
			return;
		}
		else
		{
			int[] dropPos = properPutTheMap(posX, posY);
			switch (id)
			{
				case 4:
				{
					int mapX = posX / TILE_W;
					int mapY = posY / TILE_H;
					switch (m_phylayer.Tileset_GetTile(0, mapX, mapY))
					{
						case TILE_UP:
						case TILE_LEFT:
						case TILE_DOWN:
						case TILE_RIGHT:
						case TILE_MOVE:
							sgSkill skill = sgSkill.createSkill(this, sgTower.TOWERID[id], mapX * TILE_W + 32, mapY * TILE_H + 32);
							putSkill(skill);
							// The skill banners are created once and shown until their animation
							// ends. draw then destroys them and sets them to null, so a later
							// skill can show them again.
							if ( jinengHeadAnim == null )
							{
								jinengHeadAnim = zServiceAnim.AnimCreate("/jineng1.bmp", jinengImages[0]);
								jinengHeadAnim.SetAnim(0, 1);
							}
							if ( jinengTitleAnim == null )
							{
								jinengTitleAnim = zServiceAnim.AnimCreate("/jineng1.bmp", jinengImages[0]);
								jinengTitleAnim.SetAnim(1, 1);
							}
							break;
						default:
							break;
					}
					break;
				}
				default:
					// {0, 0} from properPutTheMap means the tile cannot take a tower, so nothing
					// is built.
					if ( dropPos[0] == 0 || dropPos[1] == 0 )
					{
						return;

					}
					sgTower tower = sgTower.createTower(this, sgTower.TOWERID[id], dropPos[0],
							dropPos[1]);
					putTower(tower);
					// In tutorial steps 2 and 3, a build moves the hand to the next panel slot.
					// After step 4, the tutorial ends with guideIndex at 5 and play hands over to
					// drama 2.
					if ( isGuide )
					{
						switch (guideIndex)
						{
							case 2:
							case 3:
								guideIndex++ ;
								cancelFocus();
								guideHandAnim.SetPos(	selectTowerX - 80,
														selectTowerY
																+ ( guideIndex - 2)
																* 80);
								break;
							case 4:
								guideCurrentAnim.SetAnim(6, -1);
								guideIndex++ ;
								isGuide = false;
								zPlay.setGameState(zPlay.STATE_DRAMA);
								zPlay.myDrama.setNowDrama(2);
								cancelFocus();
								break;
							default:
								break;
						}
					}
					break;
			}
		}
	}

	/**
	 * x is a tile column and y a tile row. The upper-bound check keeps being from being read past
	 * the grid. The first tower in towerlist whose position falls in that tile gets the focus, and
	 * the info layout is computed for it.
	 */
	public void setHold(int x, int y)
	{
		if ( y <= being[0].length - 1 && x <= being.length - 1 && being[x][y] )
		{
			for (int i = 0; i < towerlist.size(); i++ )
			{
				sgTower tower = ( sgTower)towerlist.elementAt(i);
				if ( tower.objPosY / TILE_H == y && tower.objPosX / TILE_W == x )
				{
					hold = tower;
					hold.isFocus = true;
					setHoldInfoPos();
					return;
				}
			}
		}
	}

	// places the info panel and the sell/upgrade buttons around the focused tower
	public void setHoldInfoPos()
	{
		// Converts the tower to zoomed screen pixels, using the top of its sprite (objHeight / 2
		// above its position) for y. The info panel goes to the left side (x 0) when the tower is
		// right of x 350 or above y 230, and to x 450 otherwise.
		int holdX = ( int)(( hold.objPosX - screenX) * ( scale / MaxScale));
		int holdY = ( int)(( hold.objPosY - ( hold.objHeight >> 1) - screenY) * ( scale / MaxScale));
		int range = ( int)(hold.towerRange * ( scale / MaxScale));
		if ( holdX > 350 || holdY < 230 )
		{
			infoStartX = 0;
			infoStartY = 280;
		}
		else
		{
			infoStartX = 450;
			infoStartY = 280;
		}

		// Places the sell and upgrade buttons by the tower's screen region, left edge, right edge
		// or middle, crossed with top, bottom or middle, using the scaled range as the margin, so
		// that both stay near the tower. Example: tower at (100, 200) with range 120 is on the
		// left edge and middle height, so sell goes to (120, 140) and upgrade to (120, 240).
		if ( holdX <= range )
		{
			if ( holdY <= range )
			{
				sellPos[0] = holdX - 20;
				sellPos[1] = holdY + 50;

				upPos[0] = holdX + 30;
				upPos[1] = holdY;
			}
			else if ( holdY >= 480 - range )
			{
				sellPos[0] = holdX - 20;
				sellPos[1] = holdY - 80;

				upPos[0] = holdX + 30;
				upPos[1] = holdY;
			}
			else
			{
				sellPos[0] = holdX + 20;
				sellPos[1] = holdY - 60;

				upPos[0] = holdX + 20;
				upPos[1] = holdY + 40;
			}
		}
		else if ( holdX >= 720 - range )
		{
			if ( holdY <= range )
			{
				sellPos[0] = holdX - 70;
				sellPos[1] = holdY;

				upPos[0] = holdX - 20;
				upPos[1] = holdY + 50;
			}
			else if ( holdY >= 480 - range )
			{
				sellPos[0] = holdX - 70;
				sellPos[1] = holdY;

				upPos[0] = holdX - 20;
				upPos[1] = holdY - 80;
			}
			else
			{
				sellPos[0] = holdX - 60;
				sellPos[1] = holdY - 60;

				upPos[0] = holdX - 60;
				upPos[1] = holdY + 40;
			}
		}
		else
		{
			if ( holdY <= 50 + range )
			{
				sellPos[0] = holdX - 60;
				sellPos[1] = holdY + 40;

				upPos[0] = holdX + 20;
				upPos[1] = holdY + 40;
			}
			else if ( holdY >= 480 - range )
			{
				sellPos[0] = holdX - 60;
				sellPos[1] = holdY - 60;

				upPos[0] = holdX + 20;
				upPos[1] = holdY - 60;
			}
			else
			{
				sellPos[0] = holdX - 60;
				sellPos[1] = holdY - 60;

				upPos[0] = holdX + 20;
				upPos[1] = holdY - 60;
			}
		}

	}

	/**
	 * Hit rectangles {x, y, 50, 50} for the sell and upgrade buttons in screen pixels.
	 * setHoldInfoPos moves them, and DrawTowerInfo draws their icons 20 pixels inside.
	 */
	public int[]	sellPos	= { 0, 0, 50, 50 };
	public int[]	upPos	= { 0, 0, 50, 50 };

	/**
	 * Marks the tile as occupied and starts the panel cooldown for slot towerId. It therefore
	 * depends on towerId still holding the dragged slot, which the pointer handlers set before
	 * calling addTower and reset afterwards.
	 */
	public void putTower(sgTower tower)
	{
		if (tower != null)
		{
			if ( GameCanvas.s_SoundOn )
			{
				buildSound.Play(1);
			}
			being[tower.objPosX / TILE_W][tower.objPosY / TILE_H] = true;
			towerlist.add(tower);
			actorlist.add(tower);
			towerCoolCount[towerId] = towerCoolTime[towerId];
		}
	}

	/**
	 * Skills go into towerlist and actorlist but do not mark being, so the path tile stays free.
	 * The panel cooldown of slot towerId restarts here as well.
	 */
	public void putSkill(sgSkill skill)
	{
		if (skill != null)
		{
			if ( GameCanvas.s_SoundOn )
			{
				lastSound.Play(1);
			}
			towerlist.add(skill);
			actorlist.add(skill);
			towerCoolCount[towerId] = towerCoolTime[towerId];
		}
	}

	/**
	 * The steps run in order: clear focus, notify the tower, remove it from both lists and free
	 * its tile. The gold pop-up, placed at the tower's position, shows sellG. unload runs last,
	 * after the tower's fields have been read.
	 */
	public void sellTower(sgTower tower)
	{
		if (tower != null)
		{
			if ( GameCanvas.s_SoundOn )
			{
				sellSound.Play(1);
			}
			cancelFocus();
			tower.onSell();
			towerlist.removeElement(tower);
			actorlist.removeElement(tower);
			being[tower.objPosX / TILE_W][tower.objPosY / TILE_H] = false;
			goldAnimPlayer.SetAnim(0, 1);
			goldNumber.SetText(tower.sellG + "", 1);
			goldX = tower.objPosX;
			goldY = tower.objPosY;
			tower.unload();
		}
	}

	/**
	 * Compares money with towerUpPrice. On success, UpTower performs the upgrade. Otherwise the
	 * no-money tip and a click sound play.
	 */
	public void upLevel(sgTower tower)
	{
		if (tower != null)
		{
			towerPrice = tower.towerUpPrice;
			if ( gameMoney < towerPrice )
			{
				noMoneyAnim.SetAnim(0, 1);
				if ( GameCanvas.s_SoundOn )
				{
					clickSound.Play(1);
				}
			}
			else
			{
				if ( GameCanvas.s_SoundOn )
				{
					upSound.Play(1);
				}
				tower.UpTower();
			}
		}
	}
	/**
	 * The last price checked by addTower or upLevel.
	 */
	public int			towerPrice;

	/**
	 * Reuses the first pooled bullet whose objType matches type, removing it from the pool and
	 * calling init again with the new arguments. If none matches, a new bullet is created. Types
	 * 3, 6 and 12 also get setAtc after setup. The bullet then joins bulletlist, and update
	 * returns it to the pool once it is no longer live.
	 */
	public void addBullet(	sgEnemy enemy, int type, int posX, int posY, int direction,
			int atc, int buff, int buffAdd, int buffTime)
	{
		sgBullet bullet = null;
		int len = tempBulletList.size();
		if (len > 0)
		{
			for (int i = 0; i < len; i++ )
			{
				sgBullet tempBullet = (sgBullet)tempBulletList.elementAt(i);
				if (tempBullet.objType == type)
				{
					bullet = tempBullet;
					tempBulletList.remove(tempBullet);
					break;
				}
			}
		}

		if (bullet == null)
		{
			bullet = sgBullet.createBullet(this, enemy, type, posX, posY, direction, atc,
					buff, buffAdd, buffTime);
		}
		else
		{
			bullet.init(this, enemy, type, posX, posY, direction, atc, buff, buffAdd, buffTime);
		}

		switch (type)
		{
			case 3:
			case 6:
			case 12:
				bullet.setAtc();
				break;
			default:
				break;
		}

		bulletlist.add(bullet);
	}

	/**
	 * type is a tower objType: 0, 3, 6, 9 and 12 have their own attack sample, and any other value
	 * is silent. The samples play at 0.3 volume on both channels, priority 0, no loop, normal
	 * rate.
	 */
	public void playActSound(int type)
	{
		if ( GameCanvas.s_SoundOn )
		{
			switch (type)
			{
				case 0:
					soundPool.play(liubeiAct, 0.3f, 0.3f, 0, 0, 1f);
					break;
				case 3:
					soundPool.play(guanyuAct, 0.3f, 0.3f, 0, 0, 1f);
					break;
				case 6:
					soundPool.play(zhangfeiAct, 0.3f, 0.3f, 0, 0, 1f);
					break;
				case 9:
					soundPool.play(xushuAct, 0.3f, 0.3f, 0, 0, 1f);
					break;
				case 12:
					soundPool.play(zhangjiaoAct, 0.3f, 0.3f, 0, 0, 1f);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Same mapping as playActSound, using the hit samples at 0.9 volume.
	 */
	public void playHitSound(int type)
	{
		if ( GameCanvas.s_SoundOn )
		{
			switch (type)
			{
				case 0:
					soundPool.play(liubeiHit, 0.9f, 0.9f, 0, 0, 1f);
					break;
				case 3:
					soundPool.play(guanyuHit, 0.9f, 0.9f, 0, 0, 1f);
					break;
				case 6:
					soundPool.play(zhangfeiHit, 0.9f, 0.9f, 0, 0, 1f);
					break;
				case 9:
					soundPool.play(xushuHit, 0.9f, 0.9f, 0, 0, 1f);
					break;
				case 12:
					soundPool.play(zhangjiaoHit, 0.9f, 0.9f, 0, 0, 1f);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Outlines every visible tile in a colour chosen by its tile type. left and top are the first
	 * visible column and row, and each outline is drawn at the tile's map pixel minus the scroll.
	 * Example: screenX 100 gives left 1, so column 1 starts at 64 - 100 + 1 = -35.
	 */
	public void dbgPaintPhy(Graphics g)
	{
		int x = 0, y = 0, i, j;
		int worldX, worldY;
		int left;
		int top;
		int tileType;
		int curColor = 0x000000;

		left = screenX / TILE_W;
		worldX = screenX % TILE_W;
		worldY = screenY % TILE_H;
		top = screenY / TILE_H;

		i = 0;
		while (i < left + WIDTH_IN_TILE && i + left < m_widthInTile)
		{
			if (i + left >= 0)
			{
				j = 0;
				while (j < top + HEIGHT_IN_TILE)
				{
					x = i * TILE_W;
					y = j * TILE_H;
					if (j + top >= m_heightInTile)
					{
						break;
					}
					if (j + top >= 0)
					{
						tileType = m_phylayer.Tileset_GetTile(0, i + left, j + top);
						if (tileType == TILE_COLLIDE)
						{
							curColor = 0x88ff88;
						}
						else if (tileType == TILE_MOVE)
						{
							curColor = 0x8888ff;
						}
						else if (tileType == TILE_START)
						{
							curColor = 0xffff00;
						}
						else if (tileType == TILE_END)
						{
							curColor = 0xff00ff;
						}
						else if (tileType == TILE_UP)
						{
							curColor = 0x00ffff;
						}
						else if (tileType == TILE_LEFT)
						{
							curColor = 0xffffff;
						}
						else if (tileType == TILE_DOWN)
						{
							curColor = 0x0000ff;
						}
						else if (tileType == TILE_RIGHT)
						{
							curColor = 0x00ff00;
						}
						else if (tileType == TILE_TOWER)
						{
							curColor = 0xff0000;
						}
						else if (tileType == 9)
						{
							curColor = 0x000000;
						}

						g.setColor(curColor);
						g.drawRect(	left * TILE_W + x - screenX + 1,
									top * TILE_H + y - screenY + 1, TILE_W - 2,
									TILE_H - 2);
					}

					j++ ;
				}
			}

			i++ ;
		}
	}

	/**
	 * The minimap starts at screen (5, 15) and draws each map tile as a 6-pixel square.
	 */
	private static final int	SMALLMAPLEFT	= 5;
	private static final int	SMALLMAPTOP		= 15;
	private static final int	SMALLMAPTILE	= 6;
	
	/**
	 * Fills one 6-pixel cell per tile. Path tiles share one colour, and buildable and blocked
	 * tiles share another. A red frame then shows the 800-by-480 view scaled by SMALLMAPTILE /
	 * TILE_W, which gives 75 by 45. Example: screenX 128 puts the frame at x 5 + 128*6/64 = 17.
	 * Enemies are shifted back 32 pixels from their centre before scaling, and towers are drawn
	 * from their tile index.
	 */
	public void DrawSmallMap(Graphics g)
	{
		int x = 0;
		int y = 0;
		for (int i = 0; i < m_heightInTile; i++ )
		{
			for (int j = 0; j < m_widthInTile; j++ )
			{
				int type = m_phylayer.Tileset_GetTile(0, j, i);
				int color = 0;
				if (type == TILE_COLLIDE)
				{
					color = 0xbb88ff88;
				}
				else if (type == TILE_MOVE)
				{
					color = 0xbb8888ff;
				}
				else if (type == TILE_START)
				{
					color = 0xbbffff00;
				}
				else if (type == TILE_END)
				{
					color = 0xbbff00ff;
				}
				else if (type == TILE_UP)
				{
					color = 0xbb8888ff;
				}
				else if (type == TILE_LEFT)
				{
					color = 0xbb8888ff;
				}
				else if (type == TILE_DOWN)
				{
					color = 0xbb8888ff;
				}
				else if (type == TILE_RIGHT)
				{
					color = 0xbb8888ff;
				}
				else if (type == TILE_TOWER)
				{
					color = 0xbb88ff88;
				}
				else if (type == 9)
				{
					color = 0xbb000000;
				}

				g.setARGBColor(color);
				g.fillRect(	x + SMALLMAPLEFT + j * SMALLMAPTILE, y
						+ SMALLMAPTOP + i * SMALLMAPTILE, SMALLMAPTILE,
						SMALLMAPTILE);
			}
		}

		int rectX = cMath.F2I(screenX * cMath.I2F(SMALLMAPTILE) / TILE_W)
				+ SMALLMAPLEFT;
		int rectY = cMath.F2I(screenY * cMath.I2F(SMALLMAPTILE) / TILE_W)
				+ SMALLMAPTOP;
		int rectW = cMath.F2I(cMath.I2F(SMALLMAPTILE) * 800 / TILE_W);
		int rectH = cMath.F2I(cMath.I2F(SMALLMAPTILE) * 480 / TILE_W);

		g.setARGBColor(0xbbff0000);
		g.drawRect(rectX + x, rectY + y, rectW, rectH);
		for(int i = 0; i < enemylist.size(); i++) 
		{
			sgEnemy  enemy= ( sgEnemy)enemylist.elementAt(i);
			int enemyX = enemy.objPosX - 32;
			int enemyY = enemy.objPosY - 32;
			int scaleRectX = cMath.F2I(cMath.I2F(SMALLMAPTILE) * (enemyX) / TILE_W) + x
						+ SMALLMAPLEFT;
			int scaleRectY = cMath.F2I(cMath.I2F(SMALLMAPTILE) * (enemyY) / TILE_W) + y
						+ SMALLMAPTOP;
			g.setARGBColor(0xbbff0000);
			g.fillRect(scaleRectX + 1, scaleRectY + 1, SMALLMAPTILE - 2, SMALLMAPTILE - 2);
		}
		
		for (int i = 0; i < towerlist.size(); i++ )
		{
			sgTower tower = ( sgTower)towerlist.elementAt(i);
			int X = tower.objPosX / TILE_W;
			int Y = tower.objPosY / TILE_H;
			g.setARGBColor(0xbb0000ff);
			g.fillRect(X * SMALLMAPTILE + SMALLMAPLEFT + 1, Y * SMALLMAPTILE + SMALLMAPTOP + 1, SMALLMAPTILE - 2, SMALLMAPTILE - 2);
		}
	}

	/**
	 * Indices into actorlist sorted by objPosY. It is rebuilt on each draw so that lower actors
	 * are painted over higher ones.
	 */
	public int[]	arrActor;

	/**
	 * Turns a screen coordinate into unscaled pixels by dividing by the zoom factor, through
	 * cMath's I2F and F2I. Example: x 315 at factor 0.63 gives 500.
	 */
	public int getScalePos(int value, float scale)
	{
		return cMath.F2I(( int)(cMath.I2F(value) / scale));
	}

	/**
	 * Keys do nothing here; all input arrives through the pointer handlers.
	 */
	public void keyPressed(int keyCode)
	{

	}

	public void keyReleased(int keyCode)
	{

	}

	/**
	 * A map-sized RGB_565 image, created once in setNextLevel. The whole world is drawn into it
	 * through g.
	 */
	private Image		img;
	// off-screen buffer the map and actors are drawn into
	private Graphics	g	= null;

	/**
	 * On level 1 the first call draws nothing and switches to drama 1 instead. Otherwise the map,
	 * placement preview, actors, bullets, start and end markers and the gold pop-up are drawn into
	 * the off-screen image at map pixel minus scroll. That image is then drawn scaled by
	 * Transform. Everything after the bitmap draw (tower info, panel, HUD, tutorial, banners and
	 * game-over panel) is painted in screen pixels and is not affected by zoom.
	 */
	@Override
	public void draw(Graphics graphics)
	{
		if ( !isFirst || gameLevel != 1 )
		{
			graphics.setColor(0x0);
			graphics.fillRect(0, 0, 1000, 600);
			drawMap(this.g);
			// While a tower is being dragged, the build effect is drawn on every valid target
			// tile: path tiles for role 4, free buildable tiles for the others. The range ring
			// uses frame 0 when the tile under the finger can take a tower and frame 1 when it
			// cannot. The ring is scaled by currentRange / 500, so a range of 250 draws it at half
			// its frame size.
			if ( isCurrent )
			{
				int[] dropPos = properPutTheMap(touchX, touchY);
				buildAnim.Update();
				for (int i = 0; i < m_heightInTile; i++ )
				{
					for (int j = 0; j < m_widthInTile; j++ )
					{
						if ( roleList[towerId] == 4 )
						{
							int type = m_phylayer.Tileset_GetTile(	0,
																	j, i);
							switch (type)
							{
								case TILE_UP:
								case TILE_LEFT:
								case TILE_DOWN:
								case TILE_RIGHT:
								case TILE_MOVE:
									buildAnim.SetPos(	j * TILE_W - screenX
															+ 32, i * TILE_H
															- screenY + 32);
									buildAnim.Render(this.g);
									break;
								default:
									break;
							}

						}
						else if ( isAdd(j, i) && !being[j][i] )
						{
							buildAnim.SetPos(	j * TILE_W - screenX + 32,
												i * TILE_H - screenY + 32);
							buildAnim.Render(this.g);
						}
					}
				}
				if ( dropPos[0] != 0 && dropPos[1] != 0 )
				{
					fanweiAnim.SetAnim(0, 0);
				}
				else
				{
					fanweiAnim.SetAnim(1, 0);
				}
				this.g.mCanvas.save();
				this.g.mCanvas.scale(	currentRange / 500f,
										currentRange / 500f, currentX,
										currentY);
				fanweiAnim.SetPos(currentX, currentY);
				fanweiAnim.Update();
				fanweiAnim.Render(this.g);
				this.g.mCanvas.restore();
				m_AnimTower[towerId].SetPos(currentX, currentY);
				m_AnimTower[towerId].Update();
				m_AnimTower[towerId].Render(this.g);
			}
			if (actorlist.size() != 0)
			{
				// draw actors ordered by their y position
				arrActor = new int[actorlist.size()];
				for (int i = 0; i < arrActor.length; i++ )
				{
					arrActor[i] = ( ( sgActor)actorlist.elementAt(i)).objPosY;
				}
				arrActor = cMath.Math_QuickSortIndices(arrActor);
				for (int i = 0; i < actorlist.size(); i++ )
				{
	
					( ( sgObjectStandard)actorlist.elementAt(arrActor[i])).draw(this.g);
				}
			}
	
			for (int i = 0; i < bulletlist.size(); i++ )
			{
				sgBullet bullet = ( sgBullet)bulletlist.elementAt(i);
				if (bullet.getIsLive())
					bullet.draw(this.g);
			}
	
			// Frame 0 marks the start point and frame 1 the end point. The end marker sits on the
			// end tile's bottom edge.
			bingyingAnim.SetAnim(0, 0);
			bingyingAnim.SetPos(m_StartX - screenX, m_StartY - screenY);
			bingyingAnim.Render(this.g);
	
			bingyingAnim.SetAnim(1, 0);
			bingyingAnim.SetPos(m_EndX - screenX, m_EndY - screenY);
			bingyingAnim.Render(this.g);
	
			// sellTower restarts this animation, and it is shown at the sold tower's map position
			// until it finishes.
			if ( !goldAnimPlayer.IsAnimOver() )
			{
				goldAnimPlayer.SetPos(goldX + 10 - screenX, goldY - screenY);
				goldAnimPlayer.Update();
				goldAnimPlayer.Render(this.g);
	
				goldNumber.Draw(this.g, goldX + 15 - screenX, goldY - screenY, 0);
			}
	
			// Draws the world image through the zoom matrix. From here on, drawing is in screen
			// coordinates.
			graphics.mCanvas.drawBitmap(img.mBitmap, Transform, null);
			if (hold != null && hold.isFocus)
			{
				DrawTowerInfo(graphics);
			}
			DrawTowerPanel(graphics);
			DrawUI(graphics);
			if ( isGuide )
			{
				DrawGuide(graphics);
			}
			// The start banner plays once per level load, and is skipped while the tutorial runs.
			// isPlaySound makes its sound play only on the first frame.
			if ( !startFightAnim.IsAnimOver() && !isGuide )
			{
				if ( isPlaySound && GameCanvas.s_SoundOn )
				{
					playSound.Play(1);
					isPlaySound = false;
				}
				startFightAnim.Update();
				startFightAnim.Render(graphics);
			}
	
			if ( !noMoneyAnim.IsAnimOver() )
			{
				noMoneyAnim.SetPos(400, 240);
				noMoneyAnim.Update();
				noMoneyAnim.Render(graphics);
			}
	
			if ( isEnd )
			{
				DrawGameOver(graphics);
			}
	
			// Once a banner has finished, it is destroyed and its field set to null, so the next
			// wave that has one can create it again.
			if ( tujiHeadAnim != null )
			{
				if ( tujiHeadAnim.IsAnimOver() )
				{
					zServiceAnim.AnimDestroy(tujiHeadAnim, true, true);
					tujiHeadAnim = null;
					zServiceAnim.AnimDestroy(tujiTitleAnim, true, true);
					tujiTitleAnim = null;
				}
				else
				{
					tujiTitleAnim.SetPos(400, 160);
					tujiTitleAnim.Update();
					tujiTitleAnim.Render(graphics);
					tujiHeadAnim.SetPos(400, 290);
					tujiHeadAnim.Update();
					tujiHeadAnim.Render(graphics);
				}
			}
			if ( jinengHeadAnim != null )
			{
				if ( jinengHeadAnim.IsAnimOver() )
				{
					zServiceAnim.AnimDestroy(jinengHeadAnim, true, true);
					jinengHeadAnim = null;
					zServiceAnim.AnimDestroy(jinengTitleAnim, true, true);
					jinengTitleAnim = null;
				}
				else
				{
					jinengTitleAnim.SetPos(400, 160);
					jinengTitleAnim.Update();
					jinengTitleAnim.Render(graphics);
					jinengHeadAnim.SetPos(400, 290);
					jinengHeadAnim.Update();
					jinengHeadAnim.Render(graphics);
				}
			}
		}
		else
		{
			isFirst = false;
			zPlay.setGameState(zPlay.STATE_DRAMA);
			zPlay.myDrama.setNowDrama(1);
		}
	}

	/**
	 * Draws only the world layers (map, actors, bullets, start and end markers) and shows them
	 * scaled, with no HUD, previews or animation updates beyond those the actors do themselves.
	 */
	public  void drawBg(Graphics graphics)
	{
		drawMap(this.g);
		if (actorlist.size() != 0)
		{
			arrActor = new int[actorlist.size()];
			for (int i = 0; i < arrActor.length; i++ )
			{
				arrActor[i] = ( ( sgActor)actorlist.elementAt(i)).objPosY;
			}
			arrActor = cMath.Math_QuickSortIndices(arrActor);
			for (int i = 0; i < actorlist.size(); i++ )
			{

				( ( sgObjectStandard)actorlist.elementAt(arrActor[i])).draw(this.g);
			}
		}

		for (int i = 0; i < bulletlist.size(); i++ )
		{
			sgBullet bullet = ( sgBullet)bulletlist.elementAt(i);
			if (bullet.getIsLive())
				bullet.draw(this.g);
		}

		bingyingAnim.SetAnim(0, 0);
		bingyingAnim.SetPos(m_StartX - screenX, m_StartY - screenY);
		bingyingAnim.Render(this.g);

		bingyingAnim.SetAnim(1, 0);
		bingyingAnim.SetPos(m_EndX - screenX, m_EndY - screenY);
		bingyingAnim.Render(this.g);

		graphics.mCanvas.drawBitmap(img.mBitmap, Transform, null);
	}

	/**
	 * Draws the map art at the negative scroll offset, so panning moves the map under a fixed
	 * view.
	 */
	public void drawMap(Graphics graphics)
	{
		m_AnimMap.SetPos(0 - screenX, 0 - screenY);
		m_AnimMap.Update();
		m_AnimMap.Render(graphics);

	}

	/**
	 * The last pan step in unscaled pixels, computed in pointerDragged.
	 */
	int		tempX, tempY;

	/**
	 * The local screenX and screenY hide the scroll fields: here they are the touch in unscaled
	 * pixels, and the scroll is reached through this. Panel slots are 60 pixels tall and centred
	 * on selectTowerY + i * 60, hence the +30. Example: touch y 100 gives panelY 70, so slot 1.
	 * panelX is positive only right of x 750. Touches past 800 by 480, or during the start banner
	 * outside the tutorial, are ignored. The checks run in a fixed order: game-over buttons, menu,
	 * pause, sound, tutorial, zoom buttons, sell or upgrade, panel drag, tower selection.
	 */
	public void pointerPressed(int x1, int y1)
	{
		if ( ( x1 > 800 || y1 > 480 )
				|| !startFightAnim.IsAnimOver() && !isGuide )
		{
			return;
		}
		int screenX = getScalePos(x1, scale / MaxScale);
		int screenY = getScalePos(y1, scale / MaxScale);
		int panelX = x1 - selectTowerX;
		int panelY = y1 - selectTowerY + 30;
		int row = panelX / 60;
		int slot = panelY / 60;
		screenPressX = screenX;
		screenPressY = screenY;
		// While the game-over panel is up (after its spin-in ends), only its three buttons
		// respond. Restart after a win goes to drama 4 with isEnterNext set; after a loss it
		// reloads the same level.
		if ( isEnd && !isShowGameOver )
		{
			if ( cTouch.Math_PointInRect(x1, y1, POINTERRECT[POINTERRECT_LEVEL]) )
			{
				zPlay.setLoadingState(zPlay.STATE_LEVEL);
			}
			if ( cTouch.Math_PointInRect(x1, y1, POINTERRECT[POINTERRECT_RESTART]) )
			{
				if(isWin) {
					zPlay.isEnterNext = true;				
					zPlay.setGameState(zPlay.STATE_DRAMA);
					zPlay.myDrama.setNowDrama(4);
				}else{
					setNextLevel(gameLevel);
				}
			}
			if ( cTouch.Math_PointInRect(x1, y1, POINTERRECT[POINTERRECT_BACKMAIN]) )
			{
				GameCanvas.IGM.Close();
				GameCanvas.IGM.Finalize();
				GameCanvas.SetState(Const.GS_MAINMENU);
			}
			return;
		}
		if ( cMath.Math_PointInRect(x1, y1, POINTERRECT[POINTERRECT_RSK]) )
		{
			if ( GameCanvas.s_SoundOn )
			{
				clickSound.Play(1);
			}
			// Opens the in-game menu and disables touch for the world until the menu gives it
			// back.
			GameCanvas.IGM.ChangeVisible(true);
			zPlay.setGameState(zPlay.STATE_IGM);
			cTouch.EnableTouch = false;
		}
		else if ( cMath.Math_PointInRect(x1, y1, POINTERRECT[POINTERRECT_PAUSEGAME]) )
		{
			if ( GameCanvas.s_SoundOn )
			{
				clickSound.Play(1);
			}
			gamePause = gamePause ? false : true;
		}
		else if ( cMath.Math_PointInRect(x1, y1, POINTERRECT[POINTERRECT_SOUND]) )
		{
			GameCanvas.s_SoundOn = !GameCanvas.s_SoundOn;
			if ( GameCanvas.s_SoundOn )
			{
				clickSound.Play(1);
			}
		}
		else if ( isGuide )
		{
			switch (guideIndex)
			{
				case 0:
					guideIndex++ ;
					guideTextAnim.SetAnim(4, -1);
					guideHandAnim.SetAnim(2, -1);
					break;
				case 1:
					guideIndex++ ;
					guideCurrentAnim.SetAnim(6, -1);
					guideTextAnim.SetAnim(5, -1);
					guideHandAnim.SetAnim(2, -1);
					guideHandAnim.SetPos(	selectTowerX - 80,
											selectTowerY
													+ ( guideIndex - 2)
													* 80);
					break;
				case 2:
				case 3:
				case 4:
					if ( slot != guideIndex - 2 || panelX <= 0 || panelY <= 0 )
					{
						return;
					}
					isLockScreen = true;
					towerId = slot;
					panelTowerId = towerId;
					currentRange = Tools.getTower(sgTower.TOWERID[roleList[slot]], 4);
					touchX = screenX;
					touchY = screenY;
					currentX = screenX;
					currentY = screenY;
					isCurrent = true;
					break;
				case 5:
					if ( cMath.Math_PointInRect(x1, y1, upPos) )
					{
						if ( hold.isUpTower() )
						{
							upLevel(hold);
							isGuide = false;
						}
					}
					break;
				default:
					break;
			}
			return;
		}
		else if ( cMath.Math_PointInRect(x1, y1, POINTERRECT[POINTERRECT_ZOOM]) )
		{
			if ( GameCanvas.s_SoundOn )
			{
				clickSound.Play(1);
			}
			// Only sets the flag. The scale changes in pointerDragged while the finger stays on
			// the button.
			isZoom = true;
		}
		else if ( cMath.Math_PointInRect(x1, y1, POINTERRECT[POINTERRECT_DEFLATION]) )
		{
			if ( GameCanvas.s_SoundOn )
			{
				clickSound.Play(1);
			}
			isDeflation = true;
		}
		else
		{
			if ( hold != null && hold.isFocus )
			{
				// On level 1 the sell button does nothing until the upgrade tutorial has been
				// triggered. A tap on upgrade always ends the press here, whether or not the tower
				// can still be upgraded.
				if ( cMath.Math_PointInRect(x1, y1, sellPos) )
				{
					if ( gameLevel == 1 && !isGuideUp )
					{
						return;
					}
					sellTower(hold);
				}
				if ( cMath.Math_PointInRect(x1, y1, upPos) )
				{
					if ( hold.isUpTower() )
					{
						upLevel(hold);
					}
					else
					{
						if ( GameCanvas.s_SoundOn )
						{
							clickSound.Play(1);
						}
						return;
					}
					return;
				}
			}

			// A slot tap starts a drag only when the slot is affordable and off cooldown.
			// Otherwise the no-money tip shows if money is short, a click sound plays and towerId
			// goes back to -1. isLockScreen is set either way, so the finger cannot pan.
			if ( showTowerPanel
					&& ( slot < selectTowerNum
							&& ( panelX > 0 && panelY > 0 ) ) )
			{
				isLockScreen = true;
				towerId = slot;
				if ( towerMoney[towerId] <= gameMoney && towerCoolCount[towerId] == 0 )
				{
					currentRange = Tools.getTower(sgTower.TOWERID[roleList[slot]], 4);
					touchX = screenX;
					touchY = screenY;

					panelTowerId = towerId;
					currentX = screenX;
					currentY = screenY;
					isCurrent = true;
				}
				else
				{
					if ( towerMoney[towerId] > gameMoney )
					{
						noMoneyAnim.SetAnim(0, 1);
					}
					if ( GameCanvas.s_SoundOn )
					{
						clickSound.Play(1);
					}
					towerId = -1;
				}
			}
			else if ( this.being[( this.screenX + screenX ) / TILE_W][( this.screenY + screenY )
					/ TILE_H] )
			{
				isLockScreen = true;

				int tileX = ( this.screenX + screenX ) / TILE_W;
				int tileY = ( this.screenY + screenY ) / TILE_H;
				cancelFocus();
				setHold(tileX, tileY);
			}
			else
			{
				// A tap on empty ground clears the focus only when no drag or selection is holding
				// the screen.
				if ( !isLockScreen )
				{
					cancelFocus();
				}

			}
		}

	}

	/**
	 * Scaling matrix for the world image, kept equal to scale / MaxScale on both axes.
	 */
	private Matrix		Transform	= new Matrix();
	private int			scale		= 60;

	/**
	 * Adds count to the zoom percentage and clamps it to the range 63 to 100. The pan limits and
	 * matrix are recomputed only when no clamping was needed; the clamped values were already set
	 * on the step that reached the bound. Pan limit = (map width * factor - 800) * (2 - factor).
	 * Example: a 1280-pixel map at factor 1 gives (1280 - 800) * 1 = 480.
	 */
	public void scaleScreen(int count)
	{
		scale += count;
		if ( scale > MaxScale )
		{
			scale = ( int)MaxScale;
		}
		else if ( scale < proportion )
		{
			scale = proportion;
		}
		else
		{
			MAXSCRW = (int)(( int)( m_MapWidth * (( scale / MaxScale)) - 800) * ( 2 - (( scale / MaxScale))));
			MAXSCRH = (int)(( int)( m_MapHeight * (( scale / MaxScale)) - 480) * ( 2 - (( scale / MaxScale))));
			Transform.setScale(scale / MaxScale, scale / MaxScale);
		}
	}

	/**
	 * infoStartX and infoStartY are the screen corner of the tower info panel. isGuide and
	 * guideIndex are the tutorial flag and step. isFirst makes level 1's first draw start the
	 * intro drama.
	 */
	int			infoStartX	= 0;
	int			infoStartY	= 280;
	boolean		isGuide		= false;
	int			guideIndex	= 0;
	boolean		isFirst		= true;

	/**
	 * During tutorial steps 2 to 4, the tower is built only if the finger is lifted inside the
	 * marked tile, computed in screen pixels. Example: step 2 at scale 63 gives x = 12*64*0.63,
	 * about 483, y = 544*0.63 - 10, about 332, and a 40-by-40 box. Outside the tutorial, any
	 * active drag ends with addTower at the map point under the finger. Either way the drag state
	 * goes back to -1.
	 */
	public void pointerReleased(int x1, int y1)
	{
		if ( ( !startFightAnim.IsAnimOver() && !isGuide ) || isEnd )
		{
			return;
		}
		int screenX = getScalePos(x1, scale / MaxScale);
		int screenY = getScalePos(y1, scale / MaxScale);
		if ( isGuide )
		{
			switch (guideIndex)
			{
				case 2:
				case 3:
				case 4:
					if ( towerId < 0 )
						return;
					// Drop points are map pixels: the scroll plus the unscaled touch.
					touchX = this.screenX + screenX;
					touchY = this.screenY + screenY;
					isCurrent = false;
					// only the highlighted guide tile accepts the tower
					if ( cTouch.Math_PointInRect(x1, y1, new int[]{( int)(( guideIndex - 2 + 12)
							* TILE_W * ( scale / MaxScale)),
						( int)(544 * ( scale / MaxScale)) - 10,
						( int)(scale * TILE_W / MaxScale),
						( int)(scale * TILE_H / MaxScale) }) )
					{
						addTower(roleList[towerId], touchX, touchY);
					}
					towerId = -1;
					touchX = -1;
					touchY = -1;
					break;
				default:
					break;
			}
		}
		else
		{
			// Lifting the finger stops any zoom-button hold and frees the screen for panning
			// again.
			isZoom = false;
			isDeflation = false;
			if ( towerId >= 0 )
			{
				touchX = this.screenX + screenX;
				touchY = this.screenY + screenY;
				isCurrent = false;
				addTower(roleList[towerId], touchX, touchY);
				towerId = -1;
				touchX = -1;
				touchY = -1;
			}
			isLockScreen = false;
		}
	}

	/**
	 * While a tower is dragged, the preview snaps to the centre of a free buildable tile, shown
	 * relative to the scroll, or follows the finger when the tile is not valid or the role is 4.
	 * being is read only after isAdd has confirmed the tile is in range. Without a drag and a
	 * locked screen, the view pans instead.
	 */
	public void pointerDragged(int x, int y)
	{
		if ( ( !startFightAnim.IsAnimOver() && !isGuide ) || isEnd )
		{
			return;
		}
		int screenX = getScalePos(x, scale / MaxScale);
		int screenY = getScalePos(y, scale / MaxScale);
		if ( isGuide )
		{
			switch (guideIndex)
			{
				case 2:
				case 3:
				case 4:
					if ( towerId >= 0 )
					{
						touchX = this.screenX + screenX;
						touchY = this.screenY + screenY;
						int mapX = touchX / TILE_W;
						int mapY = touchY / TILE_H;
						if ( !isAdd(mapX, mapY) || being[mapX][mapY] || roleList[towerId] == 4 )
						{
							currentX = screenX;
							currentY = screenY;
						}
						else
						{
							currentX = mapX * TILE_W + TILE_W / 2
									- this.screenX;
							currentY = mapY * TILE_H + TILE_H / 2
									- this.screenY;
						}
					}
					break;
				default:
					break;
			}
		}
		else
		{
			// Each drag event over a held zoom button changes the scale by one percent. The touch
			// is then converted again at the new zoom so later steps use matching units.
			if ( cMath.Math_PointInRect(x, y, POINTERRECT[POINTERRECT_ZOOM])
					&& isZoom )
			{
				scaleScreen(1);
				screenX = getScalePos(x, scale / MaxScale);
				screenY = getScalePos(y, scale / MaxScale);
			}
			if ( cMath.Math_PointInRect(x, y, POINTERRECT[POINTERRECT_DEFLATION])
					&& isDeflation )
			{
				scaleScreen(-1);
				screenX = getScalePos(x, scale / MaxScale);
				screenY = getScalePos(y, scale / MaxScale);
			}
			// The focused tower's buttons are moved again because zoom or panning may have changed
			// its screen position.
			if ( hold != null && hold.isFocus )
			{
				setHoldInfoPos();
			}
			if ( towerId >= 0 )
			{
				touchX = this.screenX + screenX;
				touchY = this.screenY + screenY;
				int mapX = touchX / TILE_W;
				int mapY = touchY / TILE_H;
				if ( !isAdd(mapX, mapY) || being[mapX][mapY] || roleList[towerId] == 4 )
				{
					currentX = screenX;
					currentY = screenY;
				}
				else
				{
					currentX = mapX * TILE_W + TILE_W / 2 - this.screenX;
					currentY = mapY * TILE_H + TILE_H / 2 - this.screenY;
				}
				return;
			}
			// Panning moves the scroll opposite to the finger by the change since the last event,
			// in unscaled pixels, then clamps it to 0 through MAXSCRW or MAXSCRH. Example: moving
			// the finger 63 screen pixels right at factor 0.63 is 100 unscaled, so screenX drops
			// by 100.
			if ( !isLockScreen )
			{
				tempX = screenX - screenPressX;
				tempY = screenY - screenPressY;
				screenPressX = screenX;
				screenPressY = screenY;
				this.screenX -= tempX;
				this.screenY -= tempY;
				if ( this.screenX <= 0 )
				{
					this.screenX = 0;
				}
				else if ( this.screenX >= MAXSCRW )
				{
					this.screenX = MAXSCRW;
				}

				if ( this.screenY <= 0 )
				{
					this.screenY = 0;
				}
				else if ( this.screenY >= MAXSCRH )
				{
					this.screenY = MAXSCRH;
				}
			}
		}

	}

	/**
	 * Reads the level table for gameLevel: column 1 money, 3 base life, 4 panel slot count, 5
	 * first wave row, 6 wave count. It starts the road-arrow phase with 5 spawns and creates new,
	 * empty lists.
	 */
	@Override
	public void initFight()
	{
		gameMoney = Tools.getLevel(gameLevel-1, 1);
		gameBaseLife =Tools.getLevel(gameLevel-1, 3);
		selectTowerNum = Tools.getLevel(gameLevel-1, 4);
		gameWave = Tools.getLevel(gameLevel-1, 5);
		gameWaveSum = Tools.getLevel(gameLevel-1, 6);
		isRoad = true;
		enemySum = 5;
		enemyTime = 10;
		gameWaveCount = 1;
		enemyIndex = 0;
		enemylist = new Vector();
		enemylist.clear();
		towerlist = new Vector();
		towerlist.clear();
		bulletlist = new Vector();
		bulletlist.clear();
		tempBulletList = new Vector();
		tempBulletList.clear();
		actorlist = new Vector();
		actorlist.clear();
	}

	/**
	 * Reverses putSkill: removes the skill from both lists, then unloads it.
	 */
	public void destroySkill(sgSkill skill)
	{
		if (skill != null)
		{
			towerlist.removeElement(skill);
			actorlist.removeElement(skill);
			skill.unload();
		}
	}

	/**
	 * Draws the info panel with its top-left corner at infoStartX and infoStartY by offsetting
	 * half of frame 0's size. The portrait frame is chosen by objType 0, 3, 6, 9 or 12, giving
	 * frames 1 to 5. Attack, range and cooldown are drawn in rows 19 pixels apart, followed by the
	 * level and, if set, an effect icon at frame towerAtcEff + 6. The range ring is scaled by
	 * range * zoom / 500 around the tower's screen position.
	 */
	public void DrawTowerInfo(Graphics g)
	{
		int x = (int)(( hold.objPosX - screenX) * ( scale / MaxScale));
		int y = (int)(( hold.objPosY - screenY) * ( scale / MaxScale));
		int[] frame = this.towerInfoAnim.GetFrameRect(0, 0);
		towerInfoAnim.SetAnim(0, 0);
		towerInfoAnim.SetPos(	infoStartX + ( ( frame[2] - frame[0] ) >> 1),
								infoStartY + ( ( frame[3] - frame[1] ) >> 1));
		towerInfoAnim.Render(g);
		switch (hold.objType)
		{
			case 0:
				towerInfoAnim.SetAnim(1, 0);
				break;
			case 3:
				towerInfoAnim.SetAnim(2, 0);
				break;
			case 6:
				towerInfoAnim.SetAnim(3, 0);
				break;
			case 9:
				towerInfoAnim.SetAnim(4, 0);
				break;
			case 12:
				towerInfoAnim.SetAnim(5, 0);
				break;
			default:
				break;
		}
		towerInfoAnim.SetPos(infoStartX + 65 * 2, infoStartY + 65);
		towerInfoAnim.Render(g);
		DrawDigit(	g, towerInfoAnim, hold.objAtc + "", 20,
					infoStartX + 65 * 2 - 5, infoStartY + 65
							+ 30);
		DrawDigit(	g, towerInfoAnim, hold.towerRange + "", 20,
					infoStartX + 65 * 2 - 5, infoStartY + 65
							+ 30 + 19);
		DrawDigit(	g, towerInfoAnim, hold.towerAtcCool + "", 20,
					infoStartX + 65 * 2 - 5, infoStartY + 65
							+ 30 + 19 * 2);
		DrawDigit(	g, towerInfoAnim, hold.towerNowLevel + "", 10,
					infoStartX + 65 * 3 + 25, infoStartY + 65 + 40);
		int towerAtcEff = hold.towerAtcEff;
		if (towerAtcEff > 0)
		{
			towerInfoAnim.SetAnim(towerAtcEff - 1 + 7, 0);
			towerInfoAnim.SetPos(infoStartX + 65 * 3 - 25, infoStartY
					+ 65 + 85);
			towerInfoAnim.Render(g);
		}
		fanweiAnim.SetAnim(0, 0);
		g.mCanvas.save();
		g.mCanvas.scale(	hold.towerRange * ( scale / MaxScale)
									/ 500f, hold.towerRange * ( scale / MaxScale)
									/ 500f, x, y);
		fanweiAnim.SetPos(x, y);
		fanweiAnim.Update();
		fanweiAnim.Render(g);
		g.mCanvas.restore();

		// The sell button is hidden on level 1 until the upgrade tutorial has been triggered. The
		// upgrade icon uses frame 1 when affordable, 2 when money is short and 3 when isUpTower is
		// false, in which case no price is shown.
		if ( gameLevel != 1 || isGuideUp )
		{
			sellUpAnimPlayer.SetAnim(0, 0);
			sellUpAnimPlayer.SetPos(sellPos[0] + 20, sellPos[1] + 20);
			sellUpAnimPlayer.Render(g);
			DrawDigit(	g, towerInfoAnim, hold.sellG + "", 20,
						sellPos[0] + 20, sellPos[1] + 40);
		}
		int upPrice = hold.towerUpPrice;
		if (hold.isUpTower())
		{
			if (upPrice <= gameMoney)
			{
				sellUpAnimPlayer.SetAnim(1, 0);
				sellUpAnimPlayer.SetPos(upPos[0] + 20, upPos[1] + 20);
				sellUpAnimPlayer.Render(g);
				DrawDigit(g, towerInfoAnim, upPrice + "", 20,
						upPos[0] + 20, upPos[1] + 40);
			}
			else
			{
				sellUpAnimPlayer.SetAnim(2, 0);
				sellUpAnimPlayer.SetPos(upPos[0] + 20, upPos[1] + 20);
				sellUpAnimPlayer.Render(g);
				DrawDigit(g, towerInfoAnim, upPrice + "", 20,
						upPos[0] + 20, upPos[1] + 40);
			}
		}
		else
		{
			sellUpAnimPlayer.SetAnim(3, 0);
			sellUpAnimPlayer.SetPos(upPos[0] + 20, upPos[1] + 20);
			sellUpAnimPlayer.Render(g);
		}
	}

	// draws text centered on centerX; digits use frames starting at the given frame index
	public static void DrawDigit(Graphics graphics, zAnimPlayer anim, String text,
			int firstFrame, int centerX, int y)
	{
		// The characters '0' to '9' use frames firstFrame to firstFrame + 9. '/' and '%' use frame
		// 10, and 'f' and 'l' use frame 0. Any other character is skipped and takes no width. The
		// glyph advances are summed, the text starts half that sum left of centerX, and each glyph
		// is drawn at the middle of its advance. b moves each half-step one pixel closer when
		// firstFrame is 0. Example: "12" with width 10 at centerX 100 starts at 90 and paints at
		// 95 and 105.
		zSprite sprite = anim.GetSprite();
		int[] rect = anim.GetFrameRect(firstFrame, 0);
		int gap = rect[2] - rect[0];
		int length = text.length();
		int[] drawGap = new int[length + 1];
		int[] drawType = new int[length];
		for (int i = 0; i < length; i++ )
		{
			char a = text.charAt(i);
			int type = -1;

			if (a >= 48 && a <= 57)
			{
				type = firstFrame + a - 48;
				drawGap[i] = gap;
			}
			else if (a == '/')
			{
				type = 10;
				rect = anim.GetFrameRect(10, 0);
				drawGap[i] = rect[2] - rect[0];
			}
			else if (a == '%')
			{
				type = 10;
				rect = anim.GetFrameRect(10, 0);
				drawGap[i] = rect[2] - rect[0];
			}
			else if (a == 'f')
			{

				type = 0;
				rect = anim.GetFrameRect(0, 0);
				drawGap[i] = rect[2] - rect[0];
			}
			else if (a == 'l')
			{
				type = 0;
				rect = anim.GetFrameRect(0, 0);
				drawGap[i] = rect[2] - rect[0];
			}
			drawType[i] = type;
			drawGap[length] += drawGap[i];
		}
		int b = firstFrame == 0 ? -1 : 0;
		int startX = centerX - ( drawGap[length] >> 1);
		for (int i = 0; i < length; i++ )
		{
			if (drawType[i] < 0)
			{
				continue;
			}
			startX += ( drawGap[i] >> 1) + b;
			sprite.PaintAFrame(graphics, drawType[i], 0, startX, y, 0);
			if (i < length - 1)
			{
				startX += ( drawGap[i] >> 1) + b;
			}
		}
	}

	/**
	 * While a drag is active, the slide offset and rectangle sizes grow by 6, 8 and 15 per frame
	 * up to 60, 80 and 150; otherwise they shrink back to 0. The offset takes 10 frames to open
	 * fully. Every slot except panelTowerId shifts right by the offset. A slot that is too
	 * expensive or cooling uses the greyed head frame, role + 6.
	 */
	public void DrawTowerPanel(Graphics g)
	{
		if ( isCurrent )
		{
			panelTowerMoveX += 6;
			panelRectWidth += 8;
			panelRectHeight += 15;
			if ( panelTowerMoveX >= 60 )
			{
				panelTowerMoveX = 60;
			}
			if ( panelRectWidth >= 80 )
			{
				panelRectWidth = 80;
			}
			if ( panelRectHeight >= 150 )
			{
				panelRectHeight = 150;
			}
		}
		else
		{
			panelTowerMoveX -= 6;
			panelRectWidth -= 8;
			panelRectHeight -= 15;
			if ( panelTowerMoveX <= 0 )
			{
				panelTowerMoveX = 0;
			}
			if ( panelRectWidth <= 0 )
			{
				panelRectWidth = 0;
			}
			if ( panelRectHeight <= 0 )
			{
				panelRectHeight = 0;
			}
		}
		int percent;
		for (int i = 0; i < selectTowerNum; i++ )
		{
			percent = 0;
			if ( towerMoney[i] > gameMoney || towerCoolCount[i] != 0 )
			{
				// The share of the cooldown that has passed. Example: cooldown 200 with 50 frames
				// left gives 150 / 200 * 100 = 75. It is shown only while frames remain.
				percent = ( int)(( towerCoolTime[i] - towerCoolCount[i] )
						* 1f / towerCoolTime[i] * 100f);
				towerHead[i].SetAnim(roleList[i] + 6, 0);
			}
			else
			{
				towerHead[i].SetAnim(roleList[i], 0);
			}

			if ( panelTowerId == i )
			{
				towerHead[i].SetPos(	selectTowerX + 25,
										selectTowerY + i * 60);
				towerHead[i].Update();
				towerHead[i].Render(g);
				DrawDigit(	g, this.towerInfoAnim, towerMoney[i] + "", 20,
							selectTowerX + 25, selectTowerY + i * 60
									+ 15);
				if ( towerCoolCount[i] > 0 )
				{
					DrawDigit(	g, cdNumberAnim, percent + "%", 0,
								selectTowerX + 25, selectTowerY + i * 60
										- 15);
				}
			}
			else
			{
				towerHead[i].SetPos(	selectTowerX + 25 + panelTowerMoveX,
										selectTowerY + i * 60);
				towerHead[i].Update();
				towerHead[i].Render(g);
				DrawDigit(	g, this.towerInfoAnim, towerMoney[i] + "", 20,
							selectTowerX + 25 + panelTowerMoveX, selectTowerY
									+ i * 60
									+ 15);
				if ( towerCoolCount[i] > 0 )
				{
					DrawDigit(	g, cdNumberAnim, percent + "%", 0,
								selectTowerX + 25 + panelTowerMoveX, selectTowerY
										+ i * 60
										- 15);
				}
			}
		}
	}

	/**
	 * Draws the HUD in screen pixels: wave counter as count/total, money, base life, both zoom
	 * buttons, and the pause and sound icons, each icon frame chosen from the current flag.
	 */
	public void DrawUI(Graphics g)
	{
		uiAnim.SetAnim(11, 0);
		uiAnim.SetPos(330, 28);
		uiAnim.Render(g);

		uiAnim.SetAnim(8, 0);
		uiAnim.SetPos(50, 30);
		uiAnim.Render(g);
		DrawDigit(	g, uiNumberAnim, gameWaveCount + "/" + gameWaveSum,
					0, 50 + 90, 30);

		uiAnim.SetAnim(0, 0);
		uiAnim.SetPos(220, 30);
		uiAnim.Render(g);
		DrawDigit(g, uiNumberAnim, gameMoney + "", 0, 220 + 75, 30);

		uiAnim.SetAnim(1, 0);
		uiAnim.SetPos(160 * 2 + 60, 30);
		uiAnim.Render(g);
		DrawDigit(	g, uiNumberAnim, gameBaseLife + "", 0, 160 * 2
						+ 60 + 50, 30);

		uiAnim.SetAnim(10, 0);
		uiAnim.SetPos(30, 100);
		uiAnim.Render(g);

		uiAnim.SetAnim(9, 0);
		uiAnim.SetPos(30, 175);
		uiAnim.Render(g);

		if ( gamePause )
		{
			uiAnim.SetAnim(6, 0);
		}
		else
		{
			uiAnim.SetAnim(7, 0);
		}

		uiAnim.SetPos(430 + 80, 30);
		uiAnim.Render(g);

		if ( GameCanvas.s_SoundOn )
		{
			uiAnim.SetAnim(4, 0);
		}
		else
		{

			uiAnim.SetAnim(5, 0);
		}

		uiAnim.SetPos(520 + 80, 30);
		uiAnim.Render(g);

	}

	/**
	 * Set when a press starts a tower drag or selects a tower. Until release, it stops panning and
	 * keeps a tap on empty ground from clearing the focus.
	 */
	public boolean	isLockScreen;

	@Override
	public void update()
	{
		// Once only on level 1, after the build tutorial and when money reaches 100, this starts
		// the upgrade tutorial. guideIndex is 5 by then from addTower. The view goes to minimum
		// zoom at the bottom-left, the tower on tile (13, 8) gets the focus if one stands there,
		// and play switches to drama 3.
		if ( gameLevel == 1 && !isGuide && !isGuideUp && gameMoney >= 100 )
		{
			isGuide = true;
			isGuideUp = true;
			scale = proportion;
			MAXSCRW = (int)(( m_MapWidth * (( scale / MaxScale)) - 800) * ( 2 - (( scale / MaxScale))));
			MAXSCRH = (int)(( m_MapHeight * (( scale / MaxScale)) - 480) * ( 2 - (( scale / MaxScale))));
			screenY = MAXSCRH;
			screenX = 0;
			Transform.setScale(scale / MaxScale, scale / MaxScale);
			setHold(13, 8);

			zPlay.setGameState(zPlay.STATE_DRAMA);
			zPlay.myDrama.setNowDrama(3);
			return;
		}

		// The world stays frozen during the tutorial and while the start banner plays.
		if ( isGuide )
		{
			return;
		}
		if ( !startFightAnim.IsAnimOver() )
		{
			return;
		}
		if ( !isEnd )
		{

			if ( gameBaseLife > 0 )
			{
				int tLength = towerCoolCount.length;
				for (int i = 0; i < tLength; i++ )
				{
					if ( towerCoolCount[i] > 0 )
					{
						towerCoolCount[i]-- ;
						if ( towerCoolCount[i] <= 0 )
						{
							towerCoolCount[i] = 0;
						}
					}
				}
				// Road arrows spawn one per frame once the first delay has run out, because
				// enemyTime is not reset between them. Enemies take their type from wave-row
				// entries 1 to len - 2 and wait the wave's delay between spawns.
				if (enemyTime > 0)
				{
					enemyTime-- ;
				}
				else if (enemyIndex < enemySum)
				{
					if (isRoad)
					{
						addRoadArrow(enemyIndex);
						enemyIndex++ ;
					}
					else
					{
						addEnemy(CREATE_ENEMY.arrEnemy[gameWave][enemyIndex + 1]);
						enemyIndex++ ;
						enemyTime = Tools.getCreateEnemy(gameWave, 0);
					}
				}
				else if (enemyIndex >= enemySum && enemylist.size() <= 0)
				{
					// alternate between the road-arrow phase and the enemy wave
					isRoad = !isRoad;
					// Only the change from the enemy phase back to the road phase moves to the
					// next wave. The change into the enemy phase reads the row's last entry and,
					// when it is positive, plays a sound and opens that entry's banner.
					if (isRoad)
					{
						gameWave++ ;
						gameWaveCount++ ;
						enemySum = 5;
						enemyTime = 10;
					}
					else
					{
						int len = CREATE_ENEMY.arrEnemy[gameWave].length;
						enemySum = len - 2;
						enemyTime = Tools.getCreateEnemy(gameWave, 0);
						int tujiId =CREATE_ENEMY.arrEnemy[gameWave][len-1];
						if(tujiId>0) {
							if ( GameCanvas.s_SoundOn )
							{
								lastSound.Play(1);
							}
							if ( tujiHeadAnim == null )
							{
								tujiHeadAnim = zServiceAnim.AnimCreate(	"/tuji" + tujiId + ".bmp",
																		tujiImages[tujiId - 1]);
								tujiHeadAnim.SetAnim(0, 1);
							}

							if ( tujiTitleAnim == null )
							{
								tujiTitleAnim = zServiceAnim.AnimCreate(	"/tuji" + tujiId + ".bmp",
																			tujiImages[tujiId - 1]);
								tujiTitleAnim.SetAnim(1, 1);
							}
						}
					}
					enemyIndex = 0;
					// The level is won when gameWave passes its last row. Example: first row 3
					// with 4 waves plays rows 3 to 6; clearing row 6 makes gameWave 7 = 3 + 4. The
					// counter is stepped back so the HUD shows 4/4.
					if ( gameWave >= Tools.getLevel(gameLevel-1, 5) + gameWaveSum )
					{
						if ( GameCanvas.s_SoundOn )
						{
							winSound.Play(1);
						}
						gameWaveCount-- ;
						isEnd = true;
						isWin = true;
						initGameOver(true);
					}
				}
				if (enemylist.size() != 0)
				{
					// Dead enemies are unloaded and removed from both lists, and living ones are
					// updated.
					for (int i = 0; i < enemylist.size(); i++ )
					{
						sgEnemy obj = ( sgEnemy)enemylist.elementAt(i);
						if ( obj.objIsDie )
						{
							enemylist.removeElement(obj);
							actorlist.removeElement(obj);
							obj.unload();
						}
						else
						{
							obj.update();
						}
					}
				}
				if (towerlist.size() != 0)
				{
					for (int i = 0; i < towerlist.size(); i++ )
					{
						sgTower obj = ( sgTower)towerlist.elementAt(i);
						obj.update();
					}
				}
				if (bulletlist.size() != 0)
				{
					for (int i = 0; i < bulletlist.size(); i++ )
					{
						// Bullets that are no longer live go to the reuse pool instead of being
						// unloaded.
						sgBullet obj = ( sgBullet)bulletlist.elementAt(i);
						if ( !obj.isLive )
						{
							bulletlist.removeElement(obj);
							tempBulletList.add(obj);
						}
						else
						{
							obj.update();
						}
					}
				}
			}
			else
			{
				// When base life runs out, the level is lost. starSum 0 means no stars land on the
				// result panel.
				if ( GameCanvas.s_SoundOn )
				{
					loseSound.Play(1);
				}
				initGameOver(false);
				isEnd = true;
				isWin = false;
				starSum = 0;
			}
		}
	}


	/**
	 * On a win it unlocks the next level (at most 15), raises roleSum to that level's slot count
	 * and records the best star count before saving. Stars by remaining life: full life gives 3,
	 * more than half gives 2, otherwise 1. Example: with 10 life, 10 gives 3, 6 to 9 gives 2, 5 or
	 * less gives 1. The result-panel players are created only once, all from the same sheet, and
	 * only their frames change between a win and a loss.
	 */
	public final void initGameOver(boolean isWin)
	{
		if ( isWin )
		{
			if ( GameCanvas.gameLevelNum < gameLevel + 1 )
			{
				GameCanvas.gameLevelNum = gameLevel + 1;
				if ( GameCanvas.gameLevelNum >= 15 )
				{
					GameCanvas.gameLevelNum = 15;
				}
			}
			if ( GameCanvas.roleSum < Tools.getLevel(GameCanvas.gameLevelNum - 1, 4) )
			{
				GameCanvas.roleSum = Tools.getLevel(GameCanvas.gameLevelNum - 1, 4);
			}
			// stars depend on how much base life is left
			int baseLife = Tools.getLevel(gameLevel-1, 3);
			if ( baseLife == gameBaseLife )
			{
				starSum = 3;
			}
			else if ( gameBaseLife > baseLife / 2 )
			{
				starSum = 2;
			}
			else
			{
				starSum = 1;
			}
			if ( GameCanvas.LEVELSTAR[gameLevel - 1] < starSum )
			{
				GameCanvas.LEVELSTAR[gameLevel - 1] = starSum;
			}
			GameCanvas.HighScore_Save();
		}
		if ( gameOverBgAnim == null )
		{
			gameOverBgAnim = zServiceAnim.AnimCreate(	"/pass.bmp", new String[]{
						"/pass_bg1.png", "/pass_bg2.png" });
			gameOverBgAnim.SetAnim(0, -1);
			gameOverBgAnim.SetPos(404, 253);
		}

		if ( gameOverTitle == null )
		{
			gameOverTitle = zServiceAnim.AnimCreate(	"/pass.bmp", new String[]{
						"/pass_bg1.png", "/pass_bg2.png" });
			gameOverTitle.SetPos(405, 110);
		}

		if ( isWin )
		{
			gameOverTitle.SetAnim(2, -1);
		}
		else
		{
			gameOverTitle.SetAnim(1, -1);
		}

		if ( gameOverLevel == null )
		{
			gameOverLevel = zServiceAnim.AnimCreate(	"/pass.bmp", new String[]{
						"/pass_bg1.png", "/pass_bg2.png" });
			gameOverLevel.SetPos(211, 401);
		}
		gameOverLevel.SetAnim(5, -1);

		if ( gameOverRestartAnim == null )
		{
			gameOverRestartAnim = zServiceAnim.AnimCreate(	"/pass.bmp", new String[]{
						"/pass_bg1.png", "/pass_bg2.png" });
			gameOverRestartAnim.SetPos(408, 401);
		}
		if ( isWin )
		{
			gameOverRestartAnim.SetAnim(10, -1);
		}
		else
		{
			gameOverRestartAnim.SetAnim(3, -1);
		}

		if ( gameOverBackMainAnim == null )
		{
			gameOverBackMainAnim = zServiceAnim.AnimCreate(	"/pass.bmp", new String[]{
						"/pass_bg1.png", "/pass_bg2.png" });
			gameOverBackMainAnim.SetPos(598, 401);
		}
		gameOverBackMainAnim.SetAnim(7, -1);

		if ( gameOverStarAnim == null )
		{
			gameOverStarAnim = zServiceAnim.AnimCreate(	"/pass.bmp", new String[]{
						"/pass_bg1.png", "/pass_bg2.png" });
			gameOverStarAnim.SetAnim(9, -1);
		}

	}

	public boolean	isCurrent;

	/**
	 * subject is the level number and selects the map files "/maps/map<subject>_size" and "_data".
	 * initFight must run first because selectTowerNum sizes the per-slot arrays. Per-slot players
	 * are destroyed and rebuilt from roleList. Shared players and sounds are created only when
	 * null, while the SoundPool is rebuilt on every call. Scroll, zoom and result state are reset,
	 * and level 1 also sets up the tutorial.
	 */
	public void setNextLevel(int subject)
	{
		initFight();
		hold = null;
		gamePause = false;
		showTowerPanel = true;
		isCurrent = false;
		towerId = -1;
		m_phylayer = new zTileLayer();
		m_phylayer.Tileset_Init(1, 800, 480, TILE_W, TILE_H);

		String mapName = "/maps/" + "map" + (subject) + "_";

		byte[] dat = Utils.GetBin(mapName + "size");
		byte[] sec = Utils.GetBin(mapName + "data");

		m_phylayer.Tileset_LoadLayer(0, dat, sec, null, null, false, 16, 2, 2);
		m_widthInTile = m_phylayer.Tileset_GetLayerTileCountWidth(0);
		m_heightInTile = m_phylayer.Tileset_GetLayerTileCountHeight(0);

		m_mapData = new int[m_widthInTile][m_heightInTile];
		m_MapWidth = m_widthInTile * TILE_W;
		m_MapHeight = m_heightInTile * TILE_H;
		being = new boolean[m_widthInTile][m_heightInTile];
		findStartEnd();

		// Column 2 of the level table chooses which numbered map art set is loaded, split into
		// nine image parts.
		int mapType = Tools.getLevel(gameLevel - 1, 2);

		// a restart on the same world releases the previous level's players first
		if ( m_AnimMap != null )
		{
			zServiceAnim.AnimDestroy(m_AnimMap, true, true);
		}
		for (int i = 0; m_AnimTower != null && i < m_AnimTower.length; i++ )
		{
			zServiceAnim.AnimDestroy(m_AnimTower[i], true, true);
			zServiceAnim.AnimDestroy(towerHead[i], true, true);
		}
		m_AnimMap = zServiceAnim.AnimCreate(	"/map" + mapType + ".bmp",
												new String[]{
									"/map" + mapType + "_01.png",
									"/map" + mapType + "_02.png",
									"/map" + mapType + "_03.png",
									"/map" + mapType + "_04.png",
									"/map" + mapType + "_05.png",
									"/map" + mapType + "_06.png",
									"/map" + mapType + "_07.png",
									"/map" + mapType + "_08.png",
									"/map" + mapType + "_09.png" });
		m_AnimMap.SetAnim(0, -1);

		m_AnimTower = new zAnimPlayer[selectTowerNum];
		towerHead = new zAnimPlayer[selectTowerNum];
		towerMoney = new int [selectTowerNum];
		towerCoolTime = new int [selectTowerNum];
		towerCoolCount = new int [selectTowerNum];
		for (int i = 0; i < m_AnimTower.length; i++ )
		{
			towerHead[i] = zServiceAnim.AnimCreate(	"/smallhead.bmp",
					"/smallhead.png");
			towerHead[i].SetAnim(roleList[i], -1);

			m_AnimTower[i] = zServiceAnim.AnimCreate(	"/tower" + roleList[i] + ".bmp",
														"/tower" + roleList[i] + ".png");
			m_AnimTower[i].SetAnim(0, -1);
			// Price, cooldown and a zero remaining cooldown for each slot, read from columns 0 and
			// 1 of the tower table for the slot's role.
			towerMoney[i] = Tools.getTower(	sgTower.TOWERID[roleList[i]], 0);
			towerCoolTime[i] = Tools.getTower(	sgTower.TOWERID[roleList[i]], 1);
			towerCoolCount[i] = 0;
		}

		if ( goldAnimPlayer == null )
		{
			goldAnimPlayer = zServiceAnim.AnimCreate("/number2.bmp", "/number2.png");
		}
		goldX = 0;
		goldY = 0;
		if ( goldNumber == null )
		{
			goldNumber = new zAnimNumber(	"/number2.bmp", "/number2.png",
											"0123456789", 2, 18, 23);
		}

		if ( bingyingAnim == null )
		{
			bingyingAnim = zServiceAnim.AnimCreate("/bingying.bmp", "/bingying.png");
		}

		if ( fanweiAnim == null )
		{
			fanweiAnim = zServiceAnim.AnimCreate(	"/fanwei.bmp", new String[]{
						"/fanwei_g.png", "/fanwei_r.png" });
		}

		if ( uiAnim == null )
		{
			uiAnim = zServiceAnim.AnimCreate("/ui.bmp", "/ui.png");
		}

		if ( uiNumberAnim == null )
		{
			uiNumberAnim = zServiceAnim.AnimCreate("/number.bmp", "/number.png");
		}

		if ( cdNumberAnim == null )
		{
			cdNumberAnim = zServiceAnim.AnimCreate("/number3.bmp", "/number3.png");
		}

		if ( towerInfoAnim == null )
		{
			towerInfoAnim = zServiceAnim.AnimCreate("/info.bmp", "/info.png");
		}

		if ( sellUpAnimPlayer == null )
		{
			sellUpAnimPlayer = zServiceAnim.AnimCreate("/sellup.bmp", "/sellup.png");
		}
		if ( adornAnim == null )
		{
			adornAnim = zServiceAnim.AnimCreate("/flowerleaves.bmp", "/flowerleaves.png");
		}
		if ( buildAnim == null )
		{
			buildAnim = zServiceAnim.AnimCreate("/buildtexiao.bmp", "/buildtexiao.png");
			buildAnim.SetAnim(0, -1);
		}

		if ( startFightAnim == null )
		{
			startFightAnim = zServiceAnim.AnimCreate(	"/startfight.bmp", new String[]{
						"/startfight.png", "/startfight0.png",
						"/startfight1.png" });
		}
		startFightAnim.SetAnim(0, 1);
		startFightAnim.SetPos(0, 0);

		if ( noMoneyAnim == null )
		{
			noMoneyAnim = zServiceAnim.AnimCreate("/tips1.bmp", "/tips1.png");
		}

		if ( playSound == null )
		{
			playSound = new zSoundPlayer();
			playSound.Load("/play.wav", 1);
		}

		if ( sellSound == null )
		{
			sellSound = new zSoundPlayer();
			sellSound.Load("/sell.wav", 1);
		}

		if ( winSound == null )
		{
			winSound = new zSoundPlayer();
			winSound.Load("/win.wav", 1);
		}

		if ( loseSound == null )
		{
			loseSound = new zSoundPlayer();
			loseSound.Load("/lose.wav", 1);
		}
		if ( lastSound == null )
		{
			lastSound = new zSoundPlayer();
			lastSound.Load("/last.wav", 1);
		}

		if ( upSound == null )
		{
			upSound = new zSoundPlayer();
			upSound.Load("/build.wav", 1);
		}

		if ( buildSound == null )
		{
			buildSound = new zSoundPlayer();
			buildSound.Load("/build.wav", 1);
		}

		if ( clickSound == null )
		{
			clickSound = new zSoundPlayer();
			clickSound.Load("/click.wav", 1);
		}
		if ( soundPool != null )
		{
			soundPool.release();
		}
		soundPool = null;
		// A fresh pool with up to 50 streams on the music stream. If an asset fails to open, the
		// loads after it are skipped and only the error message is logged.
		soundPool = new SoundPool(50, AudioManager.STREAM_MUSIC, 100);
		try
		{
			AssetFileDescriptor afd;
			afd = GameMIDlet.s_this.getAssets().openFd("act_liubei.ogg");
			liubeiAct = soundPool.load(afd, 1);
			afd = GameMIDlet.s_this.getAssets().openFd("liubei.ogg");
			liubeiHit = soundPool.load(afd, 1);

			afd = GameMIDlet.s_this.getAssets().openFd("act_guanyu.ogg");
			guanyuAct = soundPool.load(afd, 1);
			afd = GameMIDlet.s_this.getAssets().openFd("guanyu.ogg");
			guanyuHit = soundPool.load(afd, 1);

			afd = GameMIDlet.s_this.getAssets().openFd("act_zhangfei.ogg");
			zhangfeiAct = soundPool.load(afd, 1);
			afd = GameMIDlet.s_this.getAssets().openFd("zhangfei.ogg");
			zhangfeiHit = soundPool.load(afd, 1);

			afd = GameMIDlet.s_this.getAssets().openFd("act_xushu.ogg");
			xushuAct = soundPool.load(afd, 1);
			afd = GameMIDlet.s_this.getAssets().openFd("xushu.ogg");
			xushuHit = soundPool.load(afd, 1);

			afd = GameMIDlet.s_this.getAssets().openFd("act_zhangjiao.ogg");
			zhangjiaoAct = soundPool.load(afd, 1);
			afd = GameMIDlet.s_this.getAssets().openFd("zhangjiao.ogg");
			zhangjiaoHit = soundPool.load(afd, 1);

			afd = GameMIDlet.s_this.getAssets().openFd("star.ogg");
			star = soundPool.load(afd, 1);
			
			afd = GameMIDlet.s_this.getAssets().openFd("skill_wushuang.wav");
			zhugeliangAct = soundPool.load(afd, 1);
			
			afd = GameMIDlet.s_this.getAssets().openFd("base.wav");
			baseAct = soundPool.load(afd, 1);
		}
		catch ( IOException e )
		{
			Log.i("I", "" + e.getMessage());
		}

		screenX = 0;
		screenY = 0;
		isPlaySound = true;
		selectTowerX = 750;
		selectTowerY = 60;

		// Sets the zoom to the minimum and computes the pan limits to match, so a new level always
		// starts fully zoomed out at the top-left.
		cMath.Math_Init(Const.costable, Const.sqrttable);
		scale = proportion;
		MAXSCRW = (int)(( m_MapWidth * (( scale / MaxScale)) - 800) * ( 2 - (( scale / MaxScale))));
		MAXSCRH = (int)(( m_MapHeight * (( scale / MaxScale)) - 480) * ( 2 - (( scale / MaxScale))));

		// The image is created only once, sized to the map loaded at that time, and later levels
		// draw into the same image.
		if ( img == null )
		{
			img = Image.createImage(m_MapWidth, m_MapHeight, Bitmap.Config.RGB_565);
			g = img.getGraphics();
		}

		Transform.setScale(scale / MaxScale, scale / MaxScale);
		isGuide = false;
		// Level 1 starts at the bottom of the map with the tutorial players created and the build
		// tutorial at step 0.
		if ( subject == 1 )
		{
			screenY = MAXSCRH;
			guideCurrentAnim = zServiceAnim.AnimCreate("/teach.bmp", "/teach.png");
			guideCurrentAnim.SetAnim(0, -1);
			guideHandAnim = zServiceAnim.AnimCreate("/teach.bmp", "/teach.png");
			guideHandAnim.SetAnim(1, -1);
			guideTextAnim = zServiceAnim.AnimCreate("/teach.bmp", "/teach.png");
			guideTextAnim.SetAnim(3, -1);
			isGuide = true;
			isGuideUp = false;
			guideIndex = 0;
		}
		// isShowGameOver, starCount and isShowStar are reset so the next result panel spins in and
		// places its stars again.
		isEnd = false;
		isWin = false;
		isShowGameOver = true;
		starCount = 0;
		isShowStar = true;

	}

	public void createEnemy()
	{
	}

	@Override
	public void unload()
	{
		// Each released player or sound is set to null, so a second unload skips it. Enemies are
		// unloaded from the end of the list backwards while they are removed.
		if(m_AnimMap!=null){
			zServiceAnim.AnimDestroy(m_AnimMap, true, true);
			m_AnimMap = null;
			
		}
		if (enemylist.size() != 0)
		{
			for (int i = enemylist.size() - 1; i >= 0; i-- )
			{
				sgEnemy obj = ( sgEnemy)enemylist.elementAt(i);
				obj.unload();
				enemylist.removeElement(obj);
			}
		}
	
		if ( m_AnimTower != null )
		{
			for (int i = 0; i < m_AnimTower.length; i++ )
			{
				if ( m_AnimTower[i] != null )
				{
					zServiceAnim.AnimDestroy(m_AnimTower[i], true, true);
					m_AnimTower[i] = null;
				}
			}
			m_AnimTower = null;
		}
		
		if ( tujiTitleAnim != null )
		{
			zServiceAnim.AnimDestroy(tujiTitleAnim, true, true);
			tujiTitleAnim = null;
		}
		if ( tujiHeadAnim != null )
		{
			zServiceAnim.AnimDestroy(tujiHeadAnim, true, true);
			tujiHeadAnim = null;
		}
		if ( jinengTitleAnim != null )
		{
			zServiceAnim.AnimDestroy(jinengTitleAnim, true, true);
			jinengTitleAnim = null;
		}
		if ( jinengHeadAnim != null )
		{
			zServiceAnim.AnimDestroy(jinengHeadAnim, true, true);
			jinengHeadAnim = null;
		}

		if ( goldAnimPlayer != null )
		{
			zServiceAnim.AnimDestroy(goldAnimPlayer, true, true);
			goldAnimPlayer = null;
		}

		if ( goldNumber != null )
		{
			goldNumber.Clean();
			goldNumber = null;
		}

		if ( bingyingAnim != null )
		{
			zServiceAnim.AnimDestroy(bingyingAnim, true, true);
			bingyingAnim = null;
		}

		if ( uiAnim != null )
		{
			zServiceAnim.AnimDestroy(uiAnim, true, true);
			uiAnim = null;
		}

		if ( uiNumberAnim != null )
		{
			zServiceAnim.AnimDestroy(uiNumberAnim, true, true);
			uiNumberAnim = null;
		}

		if ( cdNumberAnim != null )
		{
			zServiceAnim.AnimDestroy(cdNumberAnim, true, true);
			cdNumberAnim = null;
		}

		if ( noMoneyAnim != null )
		{
			zServiceAnim.AnimDestroy(noMoneyAnim, true, true);
			noMoneyAnim = null;
		}

		if ( towerInfoAnim != null )
		{
			zServiceAnim.AnimDestroy(towerInfoAnim, true, true);
			towerInfoAnim = null;
		}
		if ( sellUpAnimPlayer != null )
		{
			zServiceAnim.AnimDestroy(sellUpAnimPlayer, true, true);
			sellUpAnimPlayer = null;
		}

		if ( guideCurrentAnim != null )
		{
			zServiceAnim.AnimDestroy(guideCurrentAnim, true, true);
			guideCurrentAnim = null;
		}

		if ( guideHandAnim != null )
		{
			zServiceAnim.AnimDestroy(guideHandAnim, true, true);
			guideHandAnim = null;
		}

		if ( buildAnim != null )
		{
			zServiceAnim.AnimDestroy(buildAnim, true, true);
			buildAnim = null;
		}

		if ( guideTextAnim != null )
		{
			zServiceAnim.AnimDestroy(guideTextAnim, true, true);
			guideTextAnim = null;
		}

		if ( fanweiAnim != null )
		{
			zServiceAnim.AnimDestroy(fanweiAnim, true, true);
			fanweiAnim = null;
		}

		if ( startFightAnim != null )
		{
			zServiceAnim.AnimDestroy(startFightAnim, true, true);
			startFightAnim = null;
		}
		if ( gameOverBgAnim != null )
		{
			zServiceAnim.AnimDestroy(gameOverBgAnim, true, true);
			gameOverBgAnim = null;
		}
		if ( gameOverBackMainAnim != null )
		{
			zServiceAnim.AnimDestroy(gameOverBackMainAnim, true, true);
			gameOverBackMainAnim = null;
		}
		if ( gameOverLevel != null )
		{
			zServiceAnim.AnimDestroy(gameOverLevel, true, true);
			gameOverLevel = null;
		}
		if ( gameOverRestartAnim != null )
		{
			zServiceAnim.AnimDestroy(gameOverRestartAnim, true, true);
			gameOverRestartAnim = null;
		}
		if ( gameOverStarAnim != null )
		{
			zServiceAnim.AnimDestroy(gameOverStarAnim, true, true);
			gameOverStarAnim = null;
		}
		if ( gameOverTitle != null )
		{
			zServiceAnim.AnimDestroy(gameOverTitle, true, true);
			gameOverTitle = null;
		}
		if ( sellSound != null )
		{
			sellSound.Unload();
		}
		
		if ( winSound != null )
		{
			winSound.Unload();
			winSound = null;
		}

		if ( loseSound != null )
		{
			loseSound.Unload();
			loseSound = null;
		}

		if ( lastSound != null )
		{
			lastSound.Unload();
			lastSound = null;
		}
		if ( upSound != null )
		{
			upSound.Unload();
			upSound = null;
		}
		if ( buildSound != null )
		{
			buildSound.Unload();
			buildSound = null;
		}
		if ( clickSound != null )
		{
			clickSound.Unload();
			clickSound = null;
		}
		if ( playSound != null )
		{
			playSound.Unload();
			playSound = null;
		}
		// Each sample is unloaded by the id that load returned before the pool itself is released.
		if ( soundPool != null )
		{
			soundPool.unload(liubeiAct);
			soundPool.unload(guanyuAct);
			soundPool.unload(zhangfeiAct);
			soundPool.unload(xushuAct);
			soundPool.unload(zhangjiaoAct);
			soundPool.unload(liubeiHit);
			soundPool.unload(guanyuHit);
			soundPool.unload(zhangfeiHit);
			soundPool.unload(xushuHit);
			soundPool.unload(zhangjiaoHit);
			soundPool.unload(star);
			soundPool.release();
			soundPool = null;
		}
		if ( img != null )
		{
			img = null;
		}
	}

	/**
	 * starSum is the number of stars earned, with starCount of them already landed and starScale
	 * the scale of the one now shrinking. isGuideUp records that the level-1 upgrade tutorial has
	 * started. isShowGameOver is true while the result panel spins in.
	 */
	int					starSum			= 3;
	boolean				isGuideUp		= false;
	private boolean		isPlaySound;
	boolean				isShowGameOver	= true;
	int					starCount		= 0;
	boolean				isShowStar		= true;
	float				starScale	= 2f;
	/**
	 * Sample ids returned by SoundPool.load in setNextLevel, passed to play and unload.
	 */
	public int			liubeiAct;
	public int			guanyuAct;
	public int			zhangfeiAct;
	public int			xushuAct;
	public int			zhangjiaoAct;
	public int			zhugeliangAct;

	public int			liubeiHit;
	public int			guanyuHit;
	public int			zhangfeiHit;
	public int			xushuHit;
	public int			zhangjiaoHit;
	public SoundPool	soundPool;

}
