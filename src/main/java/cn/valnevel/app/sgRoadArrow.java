/*
 * A path-marker arrow follows the same direction tiles as enemies at 32 px per update and vanishes
 * at the destination. It overrides every lifecycle method and findWay. Its init sets only type,
 * position, speed and direction, leaving HP, buffs and the reward display unset. Clips come four
 * per objType, in the order up, down, left, right.
 */
package cn.valnevel.app;

import cn.valnevel.lib.zAnimPlayer;
import cn.valnevel.lib.zServiceAnim;

import javax.microedition.lcdui.Graphics;

public class sgRoadArrow extends sgEnemy
{
	// 方向定义
	public static final int ACTION_LEFT = 1; // 左
	public static final int ACTION_UP = 16; // 上
	public static final int ACTION_RIGHT = 1 + 32; // 右
	public static final int ACTION_DOWN = 2 + 16; // 下
	public static final int ACTION_NONE = 16 + 1; // 无

	public static final int A_OFFSET = -1;
	public static final int A_HCENTER = 15 << 4;
	public static final int A_VCENTER = 15;

	public zAnimPlayer roadArrowAnim;

	/**
	 * These fields hide sgEnemy's myAction and myWorld; the methods overridden here read these
	 * copies.
	 */
	public int myAction;

	public sgWorld myWorld;

	/**
	 * 创建路径箭头
	 * 
	 * @param world
	 * @param roadArrowId
	 *            箭头种类
	 * @param x
	 *            坐标x
	 * @param y
	 *            坐标y
	 * @return 箭头实例
	 */
	static public sgRoadArrow createRoadArrow(sgWorld world, int roadArrowId,
			int x, int y)
	{
		sgRoadArrow r = new sgRoadArrow();
		r.init(world, roadArrowId, x, y);
		r.initFight();
		return r;
	}

	@Override
	public void draw(Graphics g)
	{
		roadArrowAnim.SetPos(objPosX - myWorld.screenX, objPosY
				- myWorld.screenY);
		roadArrowAnim.Update();
		roadArrowAnim.Render(g);
	}

	/**
	 * 强制更改行动方向
	 */
	public final void findWay()
	{
		int probeX = 0;
		int probeY = 0;
		// The probe lies half a sprite behind the direction of travel, with no jitter. objWidth
		// and objHeight come from initFight, so that must run first.
		switch (myAction)
		{
		case ACTION_UP:
			probeX = objPosX;
			probeY = objPosY + objHeight / 2;
			break;
		case ACTION_DOWN:
			probeX = objPosX;
			probeY = objPosY - objHeight / 2;
			break;
		case ACTION_RIGHT:
			probeX = objPosX - objWidth / 2;
			probeY = objPosY;
			break;
		case ACTION_LEFT:
			probeX = objPosX + objWidth / 2;
			probeY = objPosY;
			break;
		}
		int tileX = probeX / sgWorld.TILE_W;
		int tileY = probeY / sgWorld.TILE_H;
		int tileValue = myWorld.getTile(tileX, tileY);
		switch (tileValue)
		{
		case sgWorld.TILE_UP:
			myAction = ACTION_UP;
			// For example, type 2 uses clips 8 to 11 and turning left plays clip 10.
			if(roadArrowAnim.GetAnim()!=objType*4)
			{
				roadArrowAnim.SetAnim(objType*4, -1);
			}
			break;
		case sgWorld.TILE_LEFT:
			myAction = ACTION_LEFT;
			if(roadArrowAnim.GetAnim()!=objType*4+2)
			{
				roadArrowAnim.SetAnim(objType*4+2, -1);
			}
			break;
		case sgWorld.TILE_DOWN:
			myAction = ACTION_DOWN;
			if(roadArrowAnim.GetAnim()!=objType*4+1)
			{
				roadArrowAnim.SetAnim(objType*4+1, -1);
			}
			break;
		case sgWorld.TILE_RIGHT:
			myAction = ACTION_RIGHT;
			if(roadArrowAnim.GetAnim()!=objType*4+3)
			{
				roadArrowAnim.SetAnim(objType*4+3, -1);
			}
			break;
		}
	}
	
	public int getActionX()
	{
		return ((myAction & 0xF0) >> 4) - 1;
	}

	public int getActionY()
	{
		return (myAction & 0x0F) - 1;
	}

	@Override
	public void init(sgWorld world, int roadArrowId, int x, int y)
	{
		objType = roadArrowId;
		myWorld = world;
		objPosX = x;
		objPosY = y;
		// Each update jumps a full 32 px.
		objSpeed=32;
		myAction = myWorld.InitAction[sgWorld.gameLevel-1];
	}

	@Override
	public void initFight()
	{
		if (roadArrowAnim == null)
		{
			roadArrowAnim = zServiceAnim.AnimCreate("/lujing.bmp",
					"/lujing.png");
		}

		int rect[] = roadArrowAnim.GetFrameRect(0, 0);
		objWidth = rect[2] - rect[0];
		objHeight = rect[3] - rect[1];
		// Any other direction, such as ACTION_NONE, sets no clip.
		if (myAction == ACTION_UP)
		{
			roadArrowAnim.SetAnim(objType*4, -1);
		}
		else if (myAction == ACTION_LEFT)
		{
			roadArrowAnim.SetAnim(objType*4+2, -1);
		}
		else if (myAction == ACTION_RIGHT)
		{
			roadArrowAnim.SetAnim(objType*4+3, -1);
		}
		else if (myAction == ACTION_DOWN)
		{
			roadArrowAnim.SetAnim(objType*4+1, -1);
		}
	}
	
	@Override
	public void unload()
	{ 
		if (roadArrowAnim != null)
		{
			zServiceAnim.AnimDestroy(roadArrowAnim, true, true);
			roadArrowAnim = null;
		} 
	}

	@Override
	public void update()
	{
		if (objIsDie)
			return;
		// There is no slowing and no base damage here, unlike sgEnemy.
		objPosX += getActionX() * objSpeed;
		objPosY += getActionY() * objSpeed;
		findWay();
		if(myWorld.isDestination(objPosX, objPosY))
			objIsDie = true;
	}

}
