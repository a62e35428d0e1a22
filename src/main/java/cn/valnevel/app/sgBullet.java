/*
 * Models one projectile aimed at a single enemy: createBullet stores its position, damage and buff
 * values, then loads the animations, speed and size for its type. Each frame, update moves the
 * homing types 0 and 3 toward the enemy; once close, it sets isHit and starts the hit animation,
 * which setAtc starts at once for any type. draw shows the flying or hit animation and, when the
 * hit animation ends, clears isLive and passes the damage to the enemy. isLive and isHit carry
 * state between these calls, and unload releases both animations.
 */
package cn.valnevel.app;

import cn.valnevel.lib.cMath;
import cn.valnevel.lib.zAnimPlayer;
import cn.valnevel.lib.zServiceAnim;

import javax.microedition.lcdui.Graphics;

public class sgBullet extends sgObject implements sgObjectStandard
{
	/**
	 * init must run before initFight, because initFight reads the objType and objDirection that
	 * init stores.
	 */
	public static sgBullet createBullet(sgWorld world, sgEnemy enemy, int type, int posX, int posY, int direction,
			int atc, int buff, int buffAdd, int buffTime)
	{
		sgBullet bullet = new sgBullet();
		bullet.init(world, enemy, type, posX, posY, direction, atc, buff, buffAdd, buffTime);
		bullet.initFight();
		return bullet;
	}
	
	/////////////////////////////////////////////////////////// 常量
	public static final int BULLET_0 = 0;
	public static final int BULLET_1 = 3;
	public static final int BULLET_2 = 6;
	public static final int BULLET_3 = 9;
	
	public static final int BULLET_4 = 12;
	public static final int BULLET_5 = 15;
	
	///////////////////////////////////////////////////////////  数据
	  public boolean getIsLive(){return isLive;}
	  public boolean isLive;
	
	  private int buff;
	  private int buffAdd;
	  private int buffTime;
	  
	  public boolean isHit;
	///////////////////////////////////////////////////////////  控件
	  public void init(sgWorld myWorld_, sgEnemy myEnemy_, int objType_, int objPosX_, int objPosY_, int objDirection_,
			  int objAtc_, int buff_, int buffAdd_, int buffTime_)
	  {
		    myWorld = myWorld_;
		    myEnemy = myEnemy_;
		    objType = objType_;
		    objPosX = objPosX_;
		    objPosY = objPosY_;
		    objDirection        = objDirection_;
		    objAtc = objAtc_;
		    buff = buff_;
		    buffAdd = buffAdd_;
		    buffTime = buffTime_;
		    
		    isLive              = true;
		    isHit = false;
		    
		    // On a fresh bullet both animations are still null, so this only re-aims the travel
		    // animation when init is called again on a bullet that already loaded it.
		    if(m_AnimBullet != null)
		    {
		    	switch (objType)
		    	{
		    	case BULLET_0:
		    	case BULLET_3:
		    		m_AnimBullet.SetAnim(objDirection, -1);
		    		break;
		    	}
		    }
	  }
	  public void initFight()
	  {
		  // Only types 0 and 3 get a travel animation and a speed; the other types have just a hit
		  // animation, never move in update, and reach isHit only through setAtc.
		  switch (objType)
		  {
		  case BULLET_0:
			  if (m_AnimBullet == null)
				  m_AnimBullet = zServiceAnim.AnimCreate("/tower0.bmp","/tower0.png"); 
			  if (m_AnimHit == null)
				  m_AnimHit = zServiceAnim.AnimCreate("/tower0.bmp","/tower0.png");
			  m_AnimBullet.SetAnim(objDirection, -1);
			  objSpeed = 14;
			  break;
		  case BULLET_1:
			  if (m_AnimHit == null)
				  m_AnimHit = zServiceAnim.AnimCreate("/tower1.bmp","/tower1.png");
			  break;
		  case BULLET_2:
			  if (m_AnimHit == null)
				  m_AnimHit = zServiceAnim.AnimCreate("/tower2.bmp","/tower2.png");
			  break;
		  case BULLET_3:
			  if (m_AnimBullet == null)
				  m_AnimBullet = zServiceAnim.AnimCreate("/tower3.bmp","/tower3.png"); 
			  if (m_AnimHit == null)
				  m_AnimHit = zServiceAnim.AnimCreate("/tower3.bmp","/tower3.png");
			  m_AnimBullet.SetAnim(objDirection, -1);
			  objSpeed = 20;
			  break;
		  case BULLET_4:
			  if (m_AnimHit == null)
				  m_AnimHit = zServiceAnim.AnimCreate("/tower5.bmp","/tower5.png");
			  break;
		  case BULLET_5:
			  m_AnimHit = zServiceAnim.AnimCreate("/tower4.bmp","/tower4.png");
			  break;
		  }
		  // Animation 4 is the hit animation used elsewhere; its first frame's rectangle, read as
		  // left, top, right, bottom, gives the bullet's width and height.
		  int[] frameRect = m_AnimHit.GetFrameRect(4, 0);
		  
		  objWidth = frameRect[2] - frameRect[0];
		  objHeight = frameRect[3] - frameRect[1];
	  }
	  /**
	   * Starts the hit without travelling; the damage itself is applied later by draw when this
	   * animation ends.
	   */
	  public void setAtc()
	  {
		  myWorld.playActSound(objType);
		  isHit = true;
		  m_AnimHit.SetAnim(4, 1);
	  }
	  public void update()
	  {
              if(getIsLive() == false)
                  return;
			  
              switch (objType)
              {
              case BULLET_0:
              case BULLET_3:
            	  //计算位移到一定距离
            	  {
	            	  int meX = objPosX;
	      			  int meY = objPosY;
	      			  int shootX = myEnemy.objPosX;
	      			  // Aims at the enemy's vertical middle rather than its base position.
	      			  int shootY = myEnemy.objPosY - (myEnemy.objHeight >> 1);
	      			  int dis = cMath.Math_Sqrt((shootX - meX)*(shootX - meX)+(shootY - meY)*(shootY - meY));
	      			  // The isHit check keeps the sound and hit animation from restarting on every
	      			  // later frame while the bullet stays within 30 units.
	      			  if (dis <= 30)
	      			  {
	      				  if (!isHit)
	      				  {
	      					  myWorld.playActSound(objType);
	      					  isHit = true;
	      					  m_AnimHit.SetAnim(4, 1);
	      				  }
	      				  return;
	      			  }
	      			  // Example: speed 14 with an offset of 60, 80 and a distance of 100 gives
	      			  // steps of 840/100 = 8 and 1120/100 = 11, since integer division truncates.
	      			  int ax = objSpeed*(shootX - meX)/dis;
	      			  int ay = objSpeed*(shootY - meY)/dis;
	      			  objPosX += ax;
	      			  objPosY += ay;
            	  }
                  break;
              default:
                  break;
              }
	  }
	  public void draw(Graphics g)
	  {
              if(isLive == false)
                  return;

		  // While the enemy plays its gold effect, the bullet is dropped without dealing damage.
		  if (myEnemy.isPlayGold)
		  {
			  isLive = false; 
		  }
		  else if (isHit)
		  {
			  if (m_AnimHit.IsAnimOver())
			  {
				  isLive = false;
				  // Damage lands only once, after the hit animation ends and while the enemy still
				  // has hp; a positive buff selects the onHit overload that also carries the buff
				  // values.
				  if (myEnemy.objHp > 0)
				  {
					  if (buff > 0)
					  {
						  myEnemy.onHit(objAtc,buff,buffAdd,buffTime);
					  }
					  else
						  myEnemy.onHit(objAtc);
				  }
			  }
			  else
			  {
				  // The hit animation follows the enemy, with world coordinates turned into screen
				  // coordinates by subtracting the scroll offset.
				  m_AnimHit.SetPos(myEnemy.objPosX - myWorld.screenX, myEnemy.objPosY - (myEnemy.objHeight >> 1) - myWorld.screenY);
				  m_AnimHit.Update();
				  m_AnimHit.Render(g);
			  }
		  }
		  else
		  { 
			  switch (objType)
			  {
			  case BULLET_0:
			  case BULLET_3:
				  m_AnimBullet.SetPos(objPosX - myWorld.screenX,objPosY - myWorld.screenY);
				  m_AnimBullet.Update();
				  m_AnimBullet.Render(g);
				  break;
			  }
		  }

              return;
	  }
	  public void unload()
	  {
		  // Each field is set to null after it is destroyed, so a second unload skips it.
		  if (m_AnimBullet != null)
		  {
			  zServiceAnim.AnimDestroy(m_AnimBullet, true, true);
			  m_AnimBullet = null;
		  }
		  if (m_AnimHit != null)
		  {
			  zServiceAnim.AnimDestroy(m_AnimHit, true, true);
			  m_AnimHit = null;
		  }
	  }
	  ///////////////////////////////////////////////////////////  表现
	  private sgEnemy myEnemy;
	  private sgWorld myWorld;
	  private zAnimPlayer m_AnimBullet;
	  private zAnimPlayer m_AnimHit;
}
