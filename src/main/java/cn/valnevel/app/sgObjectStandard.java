package cn.valnevel.app;

import javax.microedition.lcdui.Graphics;

/**
 *  物体的标准接口
 */

public interface sgObjectStandard
{
	 /**
	  * Creation calls init, then initFight; unload releases the animations that initFight created.
	  */
	 void unload(); // 系统切出程序时执行 
	 void update(); // 刷新数据，线程响应
	 void draw(Graphics g); // 画面运行 ， 画面触发
	 void initFight(); // 创建战斗时使用
}
