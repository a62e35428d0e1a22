/*
 * A tower-defense tower actor whose stats come from rows of the Tools.getTower table, indexed by
 * tower type. createTower runs init, which fills the stats and charges the world's money, and then
 * initFight, which loads the art for that type. Each frame, update counts down a cooldown and,
 * when it expires, scans the world's enemy list and asks the world to spawn bullets at the enemies
 * in range. draw renders the tower body, its level stars and any level-up effect at
 * camera-relative positions. UpTower swaps in the stats of the upgrade row, and unload releases
 * all three animation players.
 */
package cn.valnevel.app;

import cn.valnevel.lib.cMath;
import cn.valnevel.lib.zAnimPlayer;
import cn.valnevel.lib.zServiceAnim;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class sgTower extends sgActor implements sgObjectStandard
{
	private zAnimPlayer m_AnimTower;
	public sgWorld	myWorld = null;
	public sgEnemy	myEnemy = null;
	public sgBullet myBullet = null;
	public boolean isFocus = true;
	/**
	 * Refund paid by onSell: a quarter of the current row's price, e.g. 100 >> 2 = 25.
	 */
	public int		sellG;
	
	public float	cdUP;
	public int		mightUP;
	public int		radiusUP;
	//塔数据
	public static final int TOWER_LIUBEI = 0;
    public static final int TOWER_ATC = 1;
    public static final int TOWER_BULLET = 2;
    public static final int TOWER_GUANYU = 3;
    public static final int TOWER_ZHANGFEI = 6;
    public static final int TOWER_XUSHU = 9;
    public static final int TOWER_ZHUGELIANG = 15;
    public static final int TOWER_ZHANGJIAO = 12;
    public static final int TOWER_STAND = 0;
    public static final int[] TOWERID = {TOWER_STAND,TOWER_GUANYU,TOWER_ZHANGFEI,
                                        		TOWER_XUSHU,TOWER_ZHUGELIANG,TOWER_ZHANGJIAO};
    
    /**
     * Column 12 of the current row; nonzero means an upgrade row exists (see isUpTower).
     */
    private int isTowerUpLvl;
    private byte level = 1;
    /**
     * Frames counted since the last volley; update fires once this exceeds towerAtcCool.
     */
    private int nowcdTime;
	public int towerAtcCool;//出手速度
	//攻击力在Actor类里面
	public int towerRange;//攻击范围
	public int actNum;//能攻击的数量
	public int towerMap;//出手类型(空地)
	public int towerAtcEff;//减速效果
	public int towerAtcAdd;//增益效果
	private int towerEffTime;//减速效果时间
	public int towerUpPrice;//升级价格
	/**
	 * Row index (column 11) that UpTower loads next.
	 */
	private int towerUpId;//升级后的塔ID
	public int towerNowLevel;//等级
	public String towerName;//名字
	public static final int MIGHTUP = 50;
	public static final int CDTIMEUP = 2;
	public static final int RADIUSUP = 200;
	public int annexMight;//附加攻击力
	
	/**
	 * init must run before initFight, because initFight picks its art from objType and its star
	 * frame from towerNowLevel, both set in init.
	 */
	public static sgTower createTower(sgWorld aWorld,int TowerType,int iCellX,int iCellY)
	{
		sgTower tower = new sgTower();
		tower.init(aWorld,TowerType,iCellX,iCellY);
		tower.initFight();
		return tower;
	}
	/**
	 * Column map used here: 0 price, 2 cooldown, 3 attack, 4 range, 5 target count, 6 layer, 7-9
	 * effect values, 10 upgrade price, 11 next row, 12 upgradable flag. The price is subtracted
	 * from world money without a balance check. nowcdTime starts at the cooldown, so the first
	 * volley comes on the second update.
	 */
	public void init(sgWorld aWorld,int TowerType,int iCellX,int iCellY)
	{
		myWorld = aWorld;
		objType = TowerType;
		objPosX = iCellX;
		objPosY = iCellY;
		actorType = ROLE_TOWER;
		towerAtcCool = Tools.getTower(objType, 2);
		objAtc = Tools.getTower(objType, 3);
		objMoney = Tools.getTower(objType, 0);
		towerRange = Tools.getTower(objType, 4);
		actNum = Tools.getTower(objType, 5);
		towerMap = Tools.getTower(objType, 6);
		towerAtcEff = Tools.getTower(objType, 7);
		towerAtcAdd = Tools.getTower(objType, 8);
		towerEffTime = Tools.getTower(objType, 9);
		towerUpPrice = Tools.getTower(objType,10);
		isTowerUpLvl = Tools.getTower(objType, 12);
		towerUpId = Tools.getTower(objType, 11);
		towerName = TOWER.strName[objType];
		towerNowLevel = 1;
		nowcdTime = towerAtcCool;
		myWorld.gameMoney -= objMoney;
		sellG = objMoney >> 2;
	}
	
	public void UpTower()
	{
		myWorld.gameMoney -= towerUpPrice;
		towerAtcCool = Tools.getTower(towerUpId, 2);
		objAtc = Tools.getTower(towerUpId, 3);
		objMoney = Tools.getTower(towerUpId, 0);
		towerRange = Tools.getTower(towerUpId, 4);
		actNum = Tools.getTower(towerUpId, 5);
		towerMap = Tools.getTower(towerUpId, 6);
		towerAtcEff = Tools.getTower(towerUpId, 7);
		towerAtcAdd = Tools.getTower(towerUpId, 8);
		towerEffTime = Tools.getTower(towerUpId, 9);
		towerUpPrice = Tools.getTower(towerUpId,10);
		isTowerUpLvl = Tools.getTower(towerUpId, 12);
		towerName = TOWER.strName[towerUpId];
		towerUpId = Tools.getTower(towerUpId, 11);
		towerNowLevel++;
		// Star frame index is level minus one, so level 2 shows frame 1.
		lvAnim.SetAnim(towerNowLevel-1, 0);
		levelUpAnim.SetAnim(0, 1);
		sellG = objMoney >> 2;
	}
	
	public boolean isUpTower()
	{
		return isTowerUpLvl != 0;
	}
	
	/**
	 * Only credits the refund; removing the tower and calling unload are left to the caller.
	 */
	public void onSell()
	{
		myWorld.gameMoney += sellG;
	}
	
	public void addBullet(sgEnemy enemy)
	{
		if(enemy!=null)
		{
			// Bullets start half the sprite height above the tower's base point.
			myWorld.addBullet(enemy, objType, objPosX, objPosY - (objHeight>>1), getAnimAction(2), objAtc,towerAtcEff,towerAtcAdd,towerEffTime);
		}
	}
	
	/**
	 * Each tower type maps to its own .bmp/.png resource pair. The frame-0 rectangle is read as
	 * [left, top, right, bottom] to size the tower. levelUpAnim is created only when it is still
	 * null, so a repeated call reuses the existing player.
	 */
	public void initFight()
	{
		switch(objType)
		{
		case TOWER_LIUBEI:
			m_AnimTower = zServiceAnim.AnimCreate("/tower0.bmp", "/tower0.png");
			break;
		case TOWER_ZHUGELIANG:
			m_AnimTower = zServiceAnim.AnimCreate("/tower4.bmp", "/tower4.png");
			break;
		case TOWER_ZHANGJIAO:
			m_AnimTower = zServiceAnim.AnimCreate("/tower5.bmp", "/tower5.png");
			break;
		case TOWER_ZHANGFEI:
			m_AnimTower = zServiceAnim.AnimCreate("/tower2.bmp", "/tower2.png");
			break;
		case TOWER_GUANYU:
			m_AnimTower = zServiceAnim.AnimCreate("/tower1.bmp", "/tower1.png");
			break;
		case TOWER_XUSHU:
			m_AnimTower = zServiceAnim.AnimCreate("/tower3.bmp", "/tower3.png");
		// The XUSHU case runs on into default, which only breaks.
		default:break;
		}
		int[] frameRect = m_AnimTower.GetFrameRect(0, 0);
		objWidth = frameRect[2] - frameRect[0];
		objHeight = frameRect[3] - frameRect[1];
		m_AnimTower.SetAnim(0, 1);
		lvAnim = zServiceAnim.AnimCreate("/levelstar.bmp", "/levelstar.png");
		lvAnim.SetAnim(towerNowLevel-1, 0);
		if(levelUpAnim == null)
		{
			levelUpAnim = zServiceAnim.AnimCreate("/leveluptexiao.bmp", "/leveluptexiao.png");
			levelUpAnim.SetAnim(0, 1);
		}
	}
	private zAnimPlayer levelUpAnim;
	private zAnimPlayer lvAnim;
	/**
	 * Type 0 maps the current animation to an idle one: 0 or 2 give 0, and 1 or 3 give 1, so an
	 * attack pose returns to its matching idle. Types 1 (attack) and 2 (fire) give 3/6 when
	 * myEnemy is to the right and 2/5 otherwise; the later branches cannot change that. With no
	 * myEnemy the result is 0.
	 */
	public int getAnimAction(int type)
    {
        int result = 0;
        switch(type)
        {
        case 0:
        	switch(m_AnimTower.GetAnim())
        	{
        	case 0:
        	case 2:
        		result = 0;
        		break;
        	case 1:
        	case 3:
        		result = 1;
        		break;
        	}
        	break;
        case 1://攻击动作
        	if(myEnemy != null)
        	{
        		if(myEnemy.objPosX > objPosX)
        		{
        			result = 3;
        		}else if(!(myEnemy.objPosX > objPosX))
        		{
        			result = 2;
        		}
        		else if(myEnemy.objPosY > objPosY)
            	{
            		result = 2;
            	}else
            	{
            		result = 2;
            	}
        	}
        	break;
        case 2://发射动作
        	if(myEnemy != null)
        	{
        		if(myEnemy.objPosX > objPosX)
        		{
        			result = 6;
        		}else if(!(myEnemy.objPosX > objPosX))
        		{
        			result = 5;
        		}
        		else if(myEnemy.objPosY > objPosY)
            	{
            		result = 5;
            	}else
            	{
            		result = 5;
            	}
        	}
        	break;
        }
        return result;
    }
	
	/**
	 * Once a one-shot animation finishes, the tower reverts to its idle pose.
	 */
	public void update()
	{   
		if(m_AnimTower.IsAnimOver())
		{
			m_AnimTower.SetAnim(getAnimAction(0), -1);
		}
		// With a cooldown of 30, the counter climbs from 0 to 31 over 31 updates and the 32nd
		// update fires, giving a period of cooldown + 2. While isRoad is set, the counter stays
		// above the limit and fires as soon as isRoad clears.
		if(nowcdTime<=towerAtcCool)
		{
			nowcdTime++;
		}else if(!myWorld.isRoad)
		{
			nowcdTime = 0;
			Vector enemylist = myWorld.enemylist;
			int count = 0;
			for(int i = 0;i<enemylist.size();i++)
			{
				// Enemies flagged isPlayGold are never targeted.
				sgEnemy enemy = (sgEnemy) enemylist.elementAt(i);
				//判断有没有被黄金打中
				if(!enemy.isPlayGold)
				{
					//在攻击范围内
					if(cMath.Math_Sqrt((objPosX - enemy.objPosX)*(objPosX - enemy.objPosX)
							+(objPosY - enemy.objPosY)*(objPosY - enemy.objPosY))<=towerRange)
					{
						// A layer value above 1 hits enemies on any layer; otherwise the value
						// must equal the enemy's move layer. Distance is Euclidean: dx 30 and dy
						// 40 give 50, which is compared with towerRange.
						if(towerMap>1)
						{
							myEnemy = enemy;
							count++;
							// The count check runs after the assignment to myEnemy, so at most
							// actNum bullets are spawned per volley.
							if(count>actNum)
							{
								break;
							}
							// The sound and the attack pose play once per volley, on the first
							// target only. getAnimAction then reads myEnemy, which was just set,
							// so each bullet faces its own target.
							if(count == 1)
							{
								//动作
								myWorld.playHitSound(objType);
								m_AnimTower.SetAnim(getAnimAction(1), 1);
							}
							myWorld.addBullet(enemy, objType, objPosX, objPosY - (objHeight>>1), getAnimAction(2), objAtc,towerAtcEff,towerAtcAdd,towerEffTime);
						}else if(towerMap == enemy.enemyMoveLayer)
						{
							myEnemy = enemy;
							count++;
							if(count>actNum)
							{
								break;
							}
							if(count == 1)//发出攻击动作
							{
								//动作
								myWorld.playHitSound(objType);
								m_AnimTower.SetAnim(getAnimAction(1), 1);
							}
							myWorld.addBullet(enemy, objType, objPosX, objPosY - (objHeight>>1), getAnimAction(2), objAtc,towerAtcEff,towerAtcAdd,towerEffTime);
						}else
						{
							// A layer mismatch clears myEnemy.
							myEnemy = null;
						}
					}
				}
			}
		}
	}
	
	/**
	 * World coordinates minus the camera offset give the screen position. The stars sit one sprite
	 * height above the base point, and the level-up effect is drawn only until it finishes.
	 */
	public void draw(Graphics g)
	{
		m_AnimTower.SetPos(objPosX - myWorld.screenX,objPosY - myWorld.screenY);
		m_AnimTower.Update();
		m_AnimTower.Render(g);
		lvAnim.SetPos(objPosX - myWorld.screenX,objPosY - myWorld.screenY - objHeight);
		lvAnim.Update();
		lvAnim.Render(g);
		if(!levelUpAnim.IsAnimOver())
		{
			levelUpAnim.SetPos(objPosX - myWorld.screenX,objPosY - myWorld.screenY);
			levelUpAnim.Update();
			levelUpAnim.Render(g);
		}
	}
	
	/**
	 * The null checks let unload be called more than once.
	 */
	public void unload()
	{
		if(m_AnimTower != null)
		{
			zServiceAnim.AnimDestroy(m_AnimTower, true, true);
			m_AnimTower = null;
		}
		if(lvAnim != null)
		{
			zServiceAnim.AnimDestroy(lvAnim, true, true);
			lvAnim = null;
		}
		if(levelUpAnim != null)
		{
			zServiceAnim.AnimDestroy(levelUpAnim, true, true);
			levelUpAnim = null;
		}
	}

}
