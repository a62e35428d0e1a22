/*
 * Holds a fixed table of 15 level rows, each an int array of 7 columns addressed by the named
 * column constants, so arrLevel[n - 1][MONEY] gives the money of level n. The table is built once
 * by createArrLevel when the field is initialized.
 */
package cn.valnevel.app;

interface LEVEL{
	String Name = "LEVEL";
	int COMIC_ID = 0;
	int MONEY = 1;
	int MAP_ID = 2;
	int BASE_HP = 3;
	int SELECT_TOWER = 4;
	int WAVE_START = 5;
	int WAVE_COUNT = 6;
	/**
	 * The final reference cannot change, but any caller can still write into the row arrays.
	 */
	static final int[][] arrLevel = createArrLevel();
	static int[][] createArrLevel()
	{
		// Only indexes 0 to 14 exist; reading arrLevel[15] throws ArrayIndexOutOfBoundsException.
		int[][] arrRet = new int[15][];
		
		// New int arrays start at zero, so COMIC_ID stays 0 in every row and level 1 gets
		// WAVE_START 0.
		int[] arrLevel1 = new int[7];
		arrLevel1[1] = 225;
		arrLevel1[2] = 1;
		arrLevel1[3] = 50;
		arrLevel1[4] = 3;
		arrLevel1[6] = 6;
		arrRet[0] = arrLevel1;

		int[] arrLevel2 = new int[7];
		arrLevel2[1] = 250;
		arrLevel2[2] = 2;
		arrLevel2[3] = 40;
		arrLevel2[4] = 4;
		// For levels 2 to 4, WAVE_START equals the previous WAVE_START plus its WAVE_COUNT: 0 + 6
		// = 6, 6 + 10 = 16, 16 + 16 = 32.
		arrLevel2[5] = 6;
		arrLevel2[6] = 10;
		arrRet[1] = arrLevel2;

		int[] arrLevel3 = new int[7];
		arrLevel3[1] = 300;
		arrLevel3[2] = 3;
		arrLevel3[3] = 30;
		arrLevel3[4] = 5;
		arrLevel3[5] = 16;
		arrLevel3[6] = 16;
		arrRet[2] = arrLevel3;

		int[] arrLevel4 = new int[7];
		arrLevel4[1] = 350;
		arrLevel4[2] = 4;
		arrLevel4[3] = 30;
		arrLevel4[4] = 6;
		arrLevel4[5] = 32;
		arrLevel4[6] = 20;
		arrRet[3] = arrLevel4;

		// From level 5 on, every row repeats WAVE_START 32, WAVE_COUNT 20, BASE_HP 30 and
		// SELECT_TOWER 6.
		int[] arrLevel5 = new int[7];
		arrLevel5[1] = 400;
		// After levels 1 to 4 use MAP_ID 1 to 4, the value alternates 3 and 4 through level 14,
		// and level 15 repeats 4.
		arrLevel5[2] = 3;
		arrLevel5[3] = 30;
		arrLevel5[4] = 6;
		arrLevel5[5] = 32;
		arrLevel5[6] = 20;
		arrRet[4] = arrLevel5;

		int[] arrLevel6 = new int[7];
		arrLevel6[1] = 450;
		arrLevel6[2] = 4;
		arrLevel6[3] = 30;
		arrLevel6[4] = 6;
		arrLevel6[5] = 32;
		arrLevel6[6] = 20;
		arrRet[5] = arrLevel6;

		int[] arrLevel7 = new int[7];
		// From level 2, MONEY grows by 50 per level from 250 to 500 here at level 7, then stays
		// 500 through level 15.
		arrLevel7[1] = 500;
		arrLevel7[2] = 3;
		arrLevel7[3] = 30;
		arrLevel7[4] = 6;
		arrLevel7[5] = 32;
		arrLevel7[6] = 20;
		arrRet[6] = arrLevel7;

		int[] arrLevel8 = new int[7];
		arrLevel8[1] = 500;
		arrLevel8[2] = 4;
		arrLevel8[3] = 30;
		arrLevel8[4] = 6;
		arrLevel8[5] = 32;
		arrLevel8[6] = 20;
		arrRet[7] = arrLevel8;

		int[] arrLevel9 = new int[7];
		arrLevel9[1] = 500;
		arrLevel9[2] = 3;
		arrLevel9[3] = 30;
		arrLevel9[4] = 6;
		arrLevel9[5] = 32;
		arrLevel9[6] = 20;
		arrRet[8] = arrLevel9;

		int[] arrLevel10 = new int[7];
		arrLevel10[1] = 500;
		arrLevel10[2] = 4;
		arrLevel10[3] = 30;
		arrLevel10[4] = 6;
		arrLevel10[5] = 32;
		arrLevel10[6] = 20;
		arrRet[9] = arrLevel10;

		int[] arrLevel11 = new int[7];
		arrLevel11[1] = 500;
		arrLevel11[2] = 3;
		arrLevel11[3] = 30;
		arrLevel11[4] = 6;
		arrLevel11[5] = 32;
		arrLevel11[6] = 20;
		arrRet[10] = arrLevel11;

		int[] arrLevel12 = new int[7];
		arrLevel12[1] = 500;
		arrLevel12[2] = 4;
		arrLevel12[3] = 30;
		arrLevel12[4] = 6;
		arrLevel12[5] = 32;
		arrLevel12[6] = 20;
		arrRet[11] = arrLevel12;

		int[] arrLevel13 = new int[7];
		arrLevel13[1] = 500;
		arrLevel13[2] = 3;
		arrLevel13[3] = 30;
		arrLevel13[4] = 6;
		arrLevel13[5] = 32;
		arrLevel13[6] = 20;
		arrRet[12] = arrLevel13;

		int[] arrLevel14 = new int[7];
		arrLevel14[1] = 500;
		arrLevel14[2] = 4;
		arrLevel14[3] = 30;
		arrLevel14[4] = 6;
		arrLevel14[5] = 32;
		arrLevel14[6] = 20;
		arrRet[13] = arrLevel14;

		int[] arrLevel15 = new int[7];
		arrLevel15[1] = 500;
		arrLevel15[2] = 4;
		arrLevel15[3] = 30;
		arrLevel15[4] = 6;
		arrLevel15[5] = 32;
		arrLevel15[6] = 20;
		arrRet[14] = arrLevel15;

		return arrRet;		
	}
}
