/*
 * Enemy actor that walks a tile path, takes damage and status effects, and shows a gold reward
 * when killed. createEnemy runs init, which loads stats from Tools.getEnemy and builds the three
 * status overlays, and then initFight, which loads the sprite sheet and the reward display; both
 * must run before update or draw. Each update ticks statuses, moves one step in the packed
 * direction held in myAction, lets findWay read the direction tile behind the enemy, and checks
 * the destination. A killing onHit credits money and sets isPlayGold, after which update stops and
 * draw plays the reward until it sets objIsDie.
 */
package cn.valnevel.app;

import cn.valnevel.lib.cMath;
import cn.valnevel.lib.zAnimNumber;
import cn.valnevel.lib.zAnimPlayer;
import cn.valnevel.lib.zServiceAnim;

import javax.microedition.lcdui.Graphics;

public class sgEnemy extends sgActor implements sgObjectStandard
{
	// 方向定义
	public static final int ACTION_LEFT = 1; // 左
	/**
	 * Each direction packs the x step plus 1 in bits 4–7 and the y step plus 1 in bits 0–3;
	 * ACTION_LEFT is 0x01, giving x -1 and y 0, and ACTION_RIGHT is 0x21, giving x 1 and y 0.
	 */
	public static final int ACTION_UP = 16; // 上
	public static final int ACTION_RIGHT = 1 + 32; // 右
	public static final int ACTION_DOWN = 2 + 16; // 下
	public static final int ACTION_NONE = 16 + 1; // 无

	/**
	 * These ids become objType, which init passes as the row to Tools.getEnemy.
	 */
	public static final int ENEMY_INFANTRY = 0;
	public static final int ENEMY_NINJA = 1;
	public static final int ENEMY_CHARIOT = 2;
	public static final int ENEMY_FIGHTER = 3;
	public static final int ENEMY_INFANTRY_1 = 4;
	public static final int ENEMY_NINJA_1 = 5;
	public static final int ENEMY_CHARIOT_1 = 6;
	public static final int ENEMY_FIGHTER_1 = 7;
	public static final int ENEMY_INFANTRY_2 = 8;
	public static final int ENEMY_NINJA_2 = 9;
	public static final int ENEMY_CHARIOT_2 = 10;
	public static final int ENEMY_FIGHTER_2 = 11;

	/**
	 * These equal the -1 adjustment and the 0xF0 and 0x0F masks that getActionX and getActionY
	 * write out literally.
	 */
	public static final int A_OFFSET = -1;
	public static final int A_HCENTER = 15 << 4;
	public static final int A_VCENTER = 15;

	private zAnimPlayer m_AnimEnemy;// 动画实体
	/**
	 * The HP read at init; the health bar scales objHp against it and is shown only while objHp is
	 * below it.
	 */
	private int m_MaxHP;

	public sgWorld myWorld;//
	/**
	 * This holds a packed direction, seeded from the level's InitAction and rewritten by findWay.
	 */
	public int myAction;//
	public int animId;
	public int imageId;
	public int enemyMoveLayer;//

	// 冰
	private static final int ICE_BUFF = 1;
	// 火
	private static final int FIRE_BUFF = 2;
	// 雷
	private static final int THUNDER_BUFF = 3;
	// 最大减益
	private static final int MAX_BUFF = 3;
	/**
	 * The rows are indexed by buff id minus 1: ice, fire, thunder.
	 */
	private static final String BUFFIMAGE[][] = {
			{ "/ice.bmp", "/ice.png" }, { "/fire.bmp", "/fire.png" },
			{ "/thunder.bmp", "/thunder.png" }, };
	/**
	 * Each slot is the buff id minus 1. buff holds the id while the effect is active and 0
	 * otherwise, buffAdd holds its strength, buffTime the ticks left, and buffCount the ticks
	 * since the last damage-over-time hit.
	 */
	private int[] buff;// 效果
	private int debuff;
	private int[] buffAdd;// 效果
	private int[] buffTime;// 效果时间
	private int[] buffCount;

	private zAnimPlayer[] m_buffPlayer;

	private zAnimPlayer goldAnimPlayer;
	public boolean isPlayGold;
	private zAnimNumber goldNumber;

	/**
	 * 创建敌人
	 * 
	 * @param world
	 * @param enemyId
	 *            敌人种类
	 * @param x
	 *            坐标x
	 * @param y
	 *            坐标y
	 * @return 敌人实例
	 */
	static public sgEnemy createEnemy(sgWorld world, int enemyId, int x, int y)
	{
		sgEnemy e = new sgEnemy();
		// init must come first, because initFight reads imageId, animId and myAction.
		e.init(world, enemyId, x, y);
		e.initFight();
		return e;
	}

	/**
	 * 画
	 */
	public void draw(Graphics g)
	{
		if (objIsDie)
		{
			return;
		}
		// A living enemy draws its sprite, any active overlays and, once damaged, a health bar,
		// all shifted by the world's screen offset.
		if (!isPlayGold)
		{
			// 画敌人
			m_AnimEnemy.SetPos(objPosX - myWorld.screenX, objPosY
					- myWorld.screenY);
			m_AnimEnemy.Update();
			m_AnimEnemy.Render(g);
			// 画buff
			for (int i = 0; i < MAX_BUFF; i++)
			{
				if (buff[i] > 0)
				{
					switch (i)
					{
					// The ice overlay sits on the enemy; fire and thunder are drawn 32 px higher.
					case 0:
						m_buffPlayer[i].SetPos(objPosX - myWorld.screenX,
								objPosY - myWorld.screenY);
						break;
					case 1:
					case 2:
						m_buffPlayer[i].SetPos(objPosX - myWorld.screenX,
								objPosY - 32 - myWorld.screenY);
						break;
					}
					m_buffPlayer[i].Update();
					m_buffPlayer[i].Render(g);
				}
			}
			{
				// 显示血量

				if (objHp < m_MaxHP)
				{
					// The bar starts 14 px left of objPosX, so a full 28 px bar is centred. For
					// example, 30 of 120 HP gives 30*28/120 = 7 px.
					int hpX = objPosX - 14 - myWorld.screenX;
					int hpY = objPosY - objHeight - 1 - myWorld.screenY;
					int hpW = objHp * 28 / m_MaxHP;
					g.setColor(0xFFBD28);
					g.fillRect(hpX, hpY, hpW, 3);
					g.setColor(0x552504);
					g.drawRect(hpX - 1, hpY - 1, hpW + 1, 4);
				}
			}
		}
		else
		{
			// This is checked before rendering, so the last reward frame is still drawn in this
			// call.
			if(goldAnimPlayer.IsAnimOver())
			{
				objIsDie = true;
			}
			goldAnimPlayer.SetPos( objPosX + 10 - myWorld.screenX,
					objPosY - (objHeight >> 1) - myWorld.screenY);
			goldAnimPlayer.Update();
			goldAnimPlayer.Render(g);
			goldNumber.Draw(g, objPosX + 15 - myWorld.screenX, objPosY
					- (objHeight >> 1) - myWorld.screenY, 0);
		}
	}

	/**
	 * 强制更改行动方向
	 */
	public void findWay()
	{
		int probeX = 0;
		int probeY = 0;

		// The probe lies 32 px behind the direction of travel, which is below the enemy when it
		// moves up, because up is y -1. Vertical moves also add a random offset to the probe's y.
		switch (myAction)
		{
		case ACTION_UP:
			probeX = objPosX;
			int jitter = cMath.Math_Rand(-15, 16);
			probeY = objPosY + 32 + jitter;
			break;
		case ACTION_DOWN:
			probeX = objPosX;
			jitter = cMath.Math_Rand(-15, 16);
			probeY = objPosY - 32 + jitter;
			break;
		case ACTION_RIGHT:
			probeX = objPosX - 32;
			probeY = objPosY;
			break;
		case ACTION_LEFT:
			probeX = objPosX + 32;
			probeY = objPosY;
			break;
		}

		int tileX = probeX / sgWorld.TILE_W;
		int tileY = probeY / sgWorld.TILE_H;
		int tileValue = myWorld.getTile(tileX, tileY);
		// Tiles that are not direction markers leave myAction unchanged. Up and down tiles keep
		// the current clip.
		switch (tileValue)
		{
		case sgWorld.TILE_UP:
			myAction = ACTION_UP;
			break;
		case sgWorld.TILE_LEFT:
			myAction = ACTION_LEFT;
			// Comparing with GetAnim means SetAnim runs only when the facing changes. For example,
			// animId 3 uses clip 5 going left and clip 4 going right.
			if (m_AnimEnemy.GetAnim() != animId * 2 - 1)
			{
				m_AnimEnemy.SetAnim(animId * 2 - 1, -1);
			}
			break;
		case sgWorld.TILE_DOWN:
			myAction = ACTION_DOWN;
			break;
		case sgWorld.TILE_RIGHT:
			myAction = ACTION_RIGHT;
			if (m_AnimEnemy.GetAnim() != animId * 2 - 2)
			{
				m_AnimEnemy.SetAnim(animId * 2 - 2, -1);
			}
			break;
		}
	}

	public int getActionX()
	{
		// This returns -1, 0 or 1 from the high nibble.
		return ((myAction & 0xF0) >> 4) - 1;
	}

	public int getActionY()
	{
		// This returns the y step from the low nibble; ACTION_DOWN (0x12) gives 2-1 = 1.
		return (myAction & 0x0F) - 1;
	}

	/**
	 * 初始化敌人
	 * 
	 * @param world
	 * @param enemyId
	 *            敌人种类
	 * @param x
	 *            坐标x
	 * @param y
	 *            坐标y
	 */
	public void init(sgWorld world, int enemyId, int x, int y)
	{
		objType = enemyId;
		myWorld = world;
		objPosX = x;
		objPosY = y;
		// gameLevel is treated as 1-based here.
		myAction = myWorld.InitAction[sgWorld.gameLevel - 1];
		actorType = ROLE_ENEMY;
		// The table columns are 0 HP, 1 damage to the base, 2 speed, 3 reward, 5 move layer, 6
		// sprite sheet and 7 animation pair.
		objHp = Tools.getEnemy(objType, 0);
		objAtc = Tools.getEnemy(objType, 1);
		objSpeed = Tools.getEnemy(objType, 2);
		objMoney = Tools.getEnemy(objType, 3);
		enemyMoveLayer = Tools.getEnemy(objType, 5);
		imageId = Tools.getEnemy(objType, 6);
		animId = Tools.getEnemy(objType, 7);
		m_MaxHP = objHp;
		isPlayGold = false;

		// Fresh arrays mean every status starts inactive.
		buff = new int[MAX_BUFF];
		buffAdd = new int[MAX_BUFF];
		buffTime = new int[MAX_BUFF];
		buffCount = new int[MAX_BUFF];
		m_buffPlayer = new zAnimPlayer[MAX_BUFF];
		for (int i = 0; i < MAX_BUFF; i++)
		{
			m_buffPlayer[i] = zServiceAnim.AnimCreate(BUFFIMAGE[i][0],
					BUFFIMAGE[i][1]);
			m_buffPlayer[i].SetAnim(0, -1);
		}
	}

	/**
	 * 创建实体
	 */
	@Override
	public void initFight()
	{
		if (goldAnimPlayer == null)
		{
			goldAnimPlayer = zServiceAnim
					.AnimCreate("/number2.bmp",
							"/number2.png");
		}
		goldAnimPlayer.SetAnim(0, 1);
		if (goldNumber == null)
		{
			goldNumber = new zAnimNumber("/number2.bmp",
					"/number2.png", "0123456789", 2, 18, 23);
		}

		// The GetFrameRect call below needs m_AnimEnemy, so on the first call imageId must be 0 to
		// 4.
		switch (imageId)
		{
		case 0:
			m_AnimEnemy = zServiceAnim.AnimCreate("/enemy0.bmp",
					"/enemy0.png");
			break;
		case 1:
			m_AnimEnemy = zServiceAnim.AnimCreate("/enemy1.bmp",
					"/enemy1.png");
			break;
		case 2:
			m_AnimEnemy = zServiceAnim.AnimCreate("/enemy2.bmp",
					"/enemy2.png");
			break;
		case 3:
			m_AnimEnemy = zServiceAnim.AnimCreate("/enemy3.bmp",
					"/enemy3.png");
			break;
		case 4:
			m_AnimEnemy = zServiceAnim.AnimCreate("/enemy4.bmp",
					"/enemy4.png");
			break;
		}
		int rect[] = m_AnimEnemy.GetFrameRect(0, 0);
		objWidth = rect[2] - rect[0];
		objHeight = rect[3] - rect[1];
		// Up starts on the leftward clip and down on the rightward one. Any other value sets no
		// clip.
		if (myAction == ACTION_UP)
		{
			m_AnimEnemy.SetAnim(animId * 2 - 1, -1);
		}
		else if (myAction == ACTION_LEFT)
		{
			m_AnimEnemy.SetAnim(animId * 2 - 1, -1);
		}
		else if (myAction == ACTION_RIGHT)
		{
			m_AnimEnemy.SetAnim(animId * 2 - 2, -1);
		}
		else if (myAction == ACTION_DOWN)
		{
			m_AnimEnemy.SetAnim(animId * 2 - 2, -1);
		}
	}

	/**
	 * 击中敌人
	 * 
	 * @param atc 伤害值
	 */
	public void onHit(int atc)
	{
		// HP may go below zero. Every call that leaves HP at 0 or less credits objMoney and
		// switches this enemy to the reward display.
		objHp -= atc;
		if (objHp <= 0)
		{
			myWorld.gameMoney += objMoney;
			isPlayGold = true;
			goldNumber.SetText("" + objMoney, 1);
		}
	}
	
	public void onHit(int atc, int buffId, int add, int time)
	{
		objHp -= atc;
		// buffId is 1 to 3. A weaker effect never replaces a stronger one. With fire 5 active, a
		// fire 3 hit changes nothing, while a fire 5 hit restarts the timer; buffCount is kept
		// either way.
		if (buffAdd[buffId - 1] <= add)
		{
			buff[buffId - 1] = buffId;
			buffAdd[buffId - 1] = add;
			buffTime[buffId - 1] = time;
		}
		if (objHp <= 0)
		{
			myWorld.gameMoney += objMoney;
			isPlayGold = true;
			goldNumber.SetText("" + objMoney, 1);
		}
	}

	/**
	 * 释放动画实体
	 */
	@Override
	public void unload()
	{
		// Each player is nulled after being destroyed, so a repeated unload skips it.
		if (m_AnimEnemy != null)
		{
			zServiceAnim.AnimDestroy(m_AnimEnemy, true, true);
			m_AnimEnemy = null;
		}
		for (int i = 0; i < MAX_BUFF; i++)
		{
			if (m_buffPlayer[i] != null)
			{
				zServiceAnim.AnimDestroy(m_buffPlayer[i], true, true);
				m_buffPlayer[i] = null;
			}
		}
		if (goldAnimPlayer != null)
		{
			zServiceAnim.AnimDestroy(goldAnimPlayer, true, true);
			goldAnimPlayer = null;
		}
		if (goldNumber != null)
		{
			goldNumber.Clean();
			goldNumber = null;
		}
	}

	/**
	 * 刷新
	 */
	@Override
	public void update()
	{
		// Dead or dying enemies neither move nor tick their statuses.
		if (objIsDie||isPlayGold)
		{
			return;
		}
		
		// 修改buff
		for (int i = 0; i < MAX_BUFF; i++)
		{
			if (buff[i] > 0)
			{
				switch (buff[i])
				{
				// Fire and thunder deal buffAdd damage through onHit every 20 ticks, so they can
				// kill the enemy; ice only slows it.
				case FIRE_BUFF:
				case THUNDER_BUFF:
					buffCount[i]++;
					if (buffCount[i] >= 20)
					{
						buffCount[i] -= 20;
						if(objHp>0)
						{
							onHit(buffAdd[i]);
						}
					}
					break;
				}
				// With time 60, fire 5 hits on ticks 20, 40 and 60 for 15 damage in total, and
				// clears on tick 61 when buffTime reaches -1.
				buffTime[i]--;
				if (buffTime[i] < 0)
				{
					buff[i] = 0;
					buffCount[i] = 0;
					buffAdd[i] = 0;
				}
			}
		}
		
		if(buff[0]==ICE_BUFF)
		{
			// Ice cuts the step by its strength; speed 4 with ice 1 moves 3 px.
			objPosX += getActionX()*(objSpeed-buffAdd[0]);
			objPosY += getActionY()*(objSpeed-buffAdd[0]);
		}
		else
		{
			objPosX += getActionX()*objSpeed;
			objPosY += getActionY()*objSpeed;
		}
		
		// 修改移动方向
		findWay();
		// findWay runs after the move, so its probe uses the new position. At the destination the
		// enemy leaves without a reward and takes objAtc from the base's life, which is clamped at
		// 0.
		if (myWorld.isDestination(objPosX, objPosY))
		{
			objIsDie = true;
			myWorld.gameBaseLife -= objAtc;
			if (myWorld.gameBaseLife <= 0)
				myWorld.gameBaseLife = 0;
			if (GameCanvas.s_SoundOn)
			{
				myWorld.soundPool.play(myWorld.baseAct, 1.0f, 1.0f, 0, 0, 1.0f);
			}
		}
	}
}
