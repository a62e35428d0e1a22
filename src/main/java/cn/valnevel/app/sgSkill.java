/*
 * This is a one-shot area skill. A sweep moves left from beside the caster, hits each enemy it
 * passes within three tiles once, and leaves two rows of explosions behind. createSkill runs init,
 * which reads tower-table stats, copies the world's enemy list and charges the cost, and then
 * initFight, which builds the animation players. update moves the sweep and deals damage. draw
 * renders the sweep and sets isEnd once the sweep passes its left limit, which stops further hits
 * and explosion growth. Both methods pause while myWorld.jinengHeadAnim is set.
 */
package cn.valnevel.app;

import cn.valnevel.lib.cMath;
import cn.valnevel.lib.zAnimPlayer;
import cn.valnevel.lib.zServiceAnim;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class sgSkill extends sgTower implements sgObjectStandard
{

	public int skillCdTime;
	public int nowcdTime;
	public int skillRange;
	public int skillStartX;
	public int skillStartY;
	public int skillWidth;
	public int skillHeight;
	public boolean isEnd;
	/**
	 * This counts the explosion slots revealed so far. It grows by one per update until isEnd and
	 * is capped at 29, so draw's indexes stay inside the 30-element arrays.
	 */
	public int boomCount;
	public static final int TYPE_ZHUGELIANG = 15;

	zAnimPlayer actorAnimPlayer;
	zAnimPlayer skillAnimPlayer;
	zAnimPlayer[] boomAnimPlayers;
	zAnimPlayer[] boomAnimPlayers2;

	Vector e_vec;

	static public sgSkill createSkill(sgWorld world, int skillId, int x, int y)
	{
		sgSkill s = new sgSkill();
		s.init(world, skillId, x, y);
		s.initFight();
		return s;
	}

	/**
	 * 画技能
	 */
	@Override
	public void draw(Graphics g)
	{

		if (myWorld.jinengHeadAnim!=null)
		{
			return;
		}
		
		if(!actorAnimPlayer.IsAnimOver())
		{
			actorAnimPlayer.SetPos(objPosX - myWorld.screenX, objPosY
					- myWorld.screenY);
			actorAnimPlayer.Update();
			actorAnimPlayer.Render(g);
		}
		// The sweep is drawn while its x is at least half its width left of objPosX. With width
		// 200 it starts at +200, moves 30 per update, and ends at -130 after 11 updates.
		if (skillStartX >= objPosX - (skillWidth >> 1))
		{
			skillAnimPlayer.SetPos(skillStartX - myWorld.screenX, skillStartY
					- myWorld.screenY);
			skillAnimPlayer.Update();
			skillAnimPlayer.Render(g);
		}
		else
		{
			isEnd = true;
		}
		// The back row uses every fourth slot, spaced 30 px leftward from objPosX + skillWidth/2.
		// The front row uses every second slot, shifted 120 px further right; slot 0 sits at
		// +w/2+120 and slot 10 at +w/2-180.
		for (int i = 0; i < boomCount; i += 4)
		{
			if (!boomAnimPlayers2[i].IsAnimOver())
			{
				boomAnimPlayers2[i].SetPos(objPosX + (skillWidth >> 1) - i * 30
						- myWorld.screenX, objPosY - myWorld.screenY);
				boomAnimPlayers2[i].Update();
				boomAnimPlayers2[i].Render(g);
			}
		}
		for (int i = 0; i < boomCount; i += 2)
		{
			if (!boomAnimPlayers[i].IsAnimOver())
			{
				boomAnimPlayers[i].SetPos(objPosX + (skillWidth >> 1) - 30
						- (i - 5) * 30 - myWorld.screenX, objPosY
						- myWorld.screenY);
				boomAnimPlayers[i].Update();
				boomAnimPlayers[i].Render(g);
			}
		}

	}

	public void init(sgWorld world, int skillId, int x, int y)
	{
		myWorld = world;

		objType = skillId;
		objPosX = x;
		objPosY = y;
		skillRange = Tools.getTower(skillId, 4);
		skillCdTime = Tools.getTower(skillId, 1);
		towerAtcCool = Tools.getTower(objType, 2);
		objAtc = Tools.getTower(objType, 3);
		objMoney = Tools.getTower(objType, 0);
		towerRange = Tools.getTower(objType, 4);
		actNum = Tools.getTower(objType, 5);
		towerMap = Tools.getTower(objType, 6);
		towerAtcEff = Tools.getTower(objType, 7);
		towerAtcAdd = Tools.getTower(objType, 8);
		towerUpPrice = Tools.getTower(objType, 10);

		// Vector.clone returns a separate list, so removing hit enemies from it leaves the world's
		// list intact.
		e_vec = (Vector) myWorld.enemylist.clone();
		boomCount = 0;
		isEnd = false;
		// The cost is charged as soon as the skill is created.
		myWorld.gameMoney -= objMoney;
	}

	/**
	 * 创建实体
	 */
	@Override
	public void initFight()
	{
		// Only TYPE_ZHUGELIANG creates players, and the frame reads below need them, so objType
		// must be that type.
		switch (objType)
		{
		 
		case TYPE_ZHUGELIANG:
			actorAnimPlayer = zServiceAnim.AnimCreate("/tower4.bmp",
					"/tower4.png");
			actorAnimPlayer.SetAnim(0, 1);
			skillAnimPlayer = zServiceAnim.AnimCreate("/tower4.bmp",
					"/tower4.png");
			skillAnimPlayer.SetAnim(1, -1);
			boomAnimPlayers2 = new zAnimPlayer[30];
			boomAnimPlayers = new zAnimPlayer[30];
			for (int i = 0; i < 30; i++)
			{
				boomAnimPlayers[i] = zServiceAnim
						.AnimCreate("/tower4.bmp",
								"/tower4.png");
				boomAnimPlayers[i].SetAnim(4, 1);
				boomAnimPlayers2[i] = zServiceAnim
						.AnimCreate("/tower4.bmp",
								"/tower4.png");
				boomAnimPlayers2[i].SetAnim(4, 1);
			}
			break;
		}
		int rect[] = actorAnimPlayer.GetFrameRect(0, 0);
		objWidth = rect[2] - rect[0];
		objHeight = rect[3] - rect[1];
		rect = skillAnimPlayer.GetFrameRect(1, 0);
		skillWidth = rect[2] - rect[0];
		skillHeight = rect[3] - rect[1];
		// The sweep starts one width right of and one height above the caster.
		skillStartX = objPosX + skillWidth;
		skillStartY = objPosY - skillHeight;

	}

	/**
	 * 释放动画实体
	 */
	@Override
	public void unload()
	{
		if (actorAnimPlayer != null)
		{
			zServiceAnim.AnimDestroy(actorAnimPlayer, true, true);
			actorAnimPlayer = null;
		}
		if (skillAnimPlayer != null)
		{
			zServiceAnim.AnimDestroy(skillAnimPlayer, true, true);
			skillAnimPlayer = null;
		}
		for (int i = 0; i < 30; i++)
		{
			// Each array is checked for null separately before its slot is destroyed.
			if (boomAnimPlayers != null)
			{
				zServiceAnim.AnimDestroy(boomAnimPlayers[i], true, true);
				boomAnimPlayers[i] = null;
			}
			if (boomAnimPlayers2 != null)
			{
				zServiceAnim.AnimDestroy(boomAnimPlayers2[i], true, true);
				boomAnimPlayers2[i] = null;
			}
		}
	}

	/**
	 * 刷新
	 */

	@Override
	public void update()
	{
		if (myWorld.jinengHeadAnim!=null)
		{
			return;
		}
		
		// The sweep keeps moving after isEnd, so draw's end test stays failed.
		skillStartX -= 30;
		// The last second-row explosion that draw plays: every 4th entry below boomCount.
		if (boomAnimPlayers2[(boomCount - 1) / 4 * 4].IsAnimOver())
		{ 
			// Execution continues after destroySkill, so this tick can still damage enemies. When
			// boomCount is 0, (0-1)/4 truncates to 0 and slot 0 is checked.
			myWorld.destroySkill(this);
		}

		if (isEnd)
			return;

		boomCount++;
		// The cap keeps both draw loops below index 29.
		if (boomCount >= 29)
		{
			boomCount = 29;
		}
		int size = e_vec.size();
		for (int i = 0; i < size; i++)
		{
			sgEnemy e = (sgEnemy) e_vec.elementAt(i);
			if (e != null)
			{
				// 水晶球半径
				int sx, sy, ex, ey;
				// Distance is measured from the sweep's x at the caster's y, since skillStartY +
				// skillHeight equals objPosY.
				sx = skillStartX;
				sy = skillStartY + skillHeight;
				ex = e.objPosX;
				ey = e.objPosY;
				int dis = cMath.Math_Sqrt((sx - ex) * (sx - ex) + (sy - ey)
						* (sy - ey));
				if (dis <= 3 * sgWorld.TILE_W)
				{
					// Only living enemies are hit. Each one is then dropped from the copy, so it
					// takes this damage once per cast.
					if(e.objHp>0)
					{
						e.onHit(objAtc);
						e_vec.removeElementAt(i);
						size = e_vec.size();
						// 下一个元素已移到当前位置
						i--;
					}
					
				}
			}
		}
	}
}
