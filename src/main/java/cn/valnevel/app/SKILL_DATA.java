/*
 * Static skill table in which strName holds six names and arrSkill holds six int rows. Each row is
 * indexed by the constants ID through ATC.
 */
package cn.valnevel.app;

interface SKILL_DATA {
	
	public static final int ID					= 0;
	public static final int PRICE				= 1;
	public static final int COOLTIME			= 2; 
	public static final int ATC_RANGE			= 3; 
	public static final int CONTINUETIME		= 4;
	public static final int ATC					= 5; 
	
	public static final String Name =  "SKILL_DATA";

	public static final String[] strName = {
		"炎龙无双",
		"技能2",
		"技能3",
		"技能4",
		"技能5",
		"技能6",

	};
	
	/**
	 * buildArrSkill runs once, when the interface initializes, and every user shares the resulting
	 * array.
	 */
	public static final int[][] arrSkill = buildArrSkill();
	
	public static int[][] buildArrSkill() {
		int[] sp = null;
		int n  = 6;
		int[][] arrSkill = new int[n][];
		// Each row has 7 slots but named constants only for 0 to 5, and unset slots stay 0. Only
		// row 0 sets a price, cooldown, duration and attack, while its ATC_RANGE stays 0.
		sp = new int[7];
		sp[ID] = 1;
		sp[PRICE] = 50;
		sp[COOLTIME] = 1000;
		sp[CONTINUETIME] = 1;
		sp[ATC] = 1000;
		arrSkill[0] = sp;
		
		sp = new int[7];
		sp[ID] = 2;
		arrSkill[1] = sp;
		
		sp = new int[7];
		sp[ID] = 3;
		arrSkill[2] = sp;
		
		sp = new int[7];
		sp[ID] = 4;
		arrSkill[3] = sp;
		
		sp = new int[7];
		sp[ID] = 5;
		arrSkill[4] = sp;
		
		sp = new int[7];
		sp[ID] = 6;
		arrSkill[5] = sp;
		
		return arrSkill;
	}
}
