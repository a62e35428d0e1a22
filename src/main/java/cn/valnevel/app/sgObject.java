package cn.valnevel.app;

/**
 * 物体的基本信息
 */

public class sgObject
{
	// --------身体状况--------
	protected int objHp; // 血量
	protected int objMp; // 魔法值
	protected int objAtc; // 攻击力
	protected int objMoney; // 游戏货币
	protected int objSpeed; // 移动速度
	protected int objType; // 游戏对象类型
	protected int objDirection; // 游戏对象方向

	// -------位置状态--------
	protected int objPosX;
	/**
	 * Positions are world pixels; draw code subtracts the world's screen offset.
	 */
	protected int objPosY;
	protected int objWidth; // 宽度
	protected int objHeight; // 高度

	//
	protected boolean objIsDie; // 是否结束

}
