package cn.valnevel.app;

/**
 * Reads the compiled tables by (row, column); see the column constants in each table interface.
 */
public class Tools
{
	public static int getLevel(int row, int col)
	{
		return LEVEL.arrLevel[row][col];
	}

	public static int getTower(int row, int col)
	{
		return TOWER.arrTower[row][col];
	}

	public static int getEnemy(int row, int col)
	{
		return ENEMY.arrEnemy[row][col];
	}

	public static int getCreateEnemy(int row, int col)
	{
		return CREATE_ENEMY.arrEnemy[row][col];
	}
}
