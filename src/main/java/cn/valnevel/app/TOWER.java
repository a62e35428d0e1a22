/*
 * Static table of tower stats. The field-index constants 0 to 12 name the columns. When the
 * interface initializes arrTower, begin$arrTower fills sixteen int[13] rows in one pass, and
 * strName gives a label for the row of the same index. Rows 0 to 14 come in groups of three and
 * are linked by UP_TOWERID to the index plus one; row 15 stands alone. Any field a row does not
 * set stays at Java's default 0, so readers get 0 for, e.g., ATC_RANGE on row 15.
 */
package cn.valnevel.app;

interface TOWER
{
     public static final   String Name = "TOWER";//全局Meta图层名称


     /**
      * These are column indices into every arrTower row. Rows are created as new int[13], so the
      * indices must stay within 0..12, and adding a column means widening each new int[13] in
      * begin$arrTower. ATC_COOL is 2 and ATC is 3, despite the declaration order.
      */
     public static final int PRICE = 0;
     public static final int COOLTIME = 1; //冷却时间
     public static final int ATC = 3; //攻击速度
     public static final int ATC_COOL = 2; //攻击不忙时间
     public static final int ATC_RANGE = 4; //攻击范围
     public static final int ATC_NUM = 5; //攻击个数
     /**
      * Rows 3 to 5 leave this at 0; every other row sets it to 2.
      */
     public static final int ATC_MAP = 6; //地面或空中 0 均可 ，1 地面 2空中
     /**
      * Set to 1 on rows 6–8, 2 on rows 9–11 and 3 on rows 12–14, and 0 elsewhere; ATC_ADD and
      * EFFECT_TIME are set only on rows where it is nonzero.
      */
     public static final int ATC_EFFECT = 7; //攻击效果
     public static final int ATC_ADD = 8;//攻击伤害
     /**
      * Rows use 40 where ATC_EFFECT is 1 or 3, and 140 where it is 2.
      */
     public static final int EFFECT_TIME = 9;   //效果时间
     /**
      * Each next row's PRICE is this row's PRICE plus UPLEVEL_PRICE, e.g. 75 + 100 = 175, then 175
      * + 125 = 300; keep that sum when editing prices.
      */
     public static final int UPLEVEL_PRICE = 10; //升级费用
     /**
      * Rows 0 to 14 hold their own index plus one, e.g. row 4 holds 5; row 15 leaves it at 0.
      */
     public static final int UP_TOWERID = 11;//升级后的塔编号
     /**
      * This is 1 exactly on the rows with a nonzero UPLEVEL_PRICE (0, 1, 3, 4, 6, 7, 9, 10, 12,
      * 13); the third row of each group and row 15 keep 0.
      */
     public static final int ISLEVEL=12; //是否最高级



     /**
      * Sixteen labels, one for each arrTower row at the same index: three level-prefixed entries
      * per group for rows 0–14, then one entry for row 15. Its length must match re in
      * begin$arrTower.
      */
     public static final String[] strName =
     {"1级刘备",
      "2级刘备",
      "3级刘备",
      "1级关羽",
      "2级关羽",
      "3级关羽",
      "1级张飞",
      "2级张飞",
      "3级张飞",
      "1级徐庶",
      "2级徐庶",
      "3级徐庶",
      "1级张角",
      "2级张角",
      "3级张角",
      "诸葛亮",
     };

     //冷却时间  攻击速度   不忙时间   范围  个数 地面1 or 4空 效果0、1、2、3 效果加成。 生效时间，升级费用， 下一个塔
     public static final int arrTower[][] = begin$arrTower();

     /**
      * Builds the whole table in one call. Each row is a fresh int[13] with only the listed fields
      * set, and the rows are stored in re by index before it is returned.
      */
     static int[][] begin$arrTower()
     {
    	 // Sixteen slots; any slot not assigned below would stay null.
    	 int re[][]  = new int[16][];
    	 // Size 13 covers indices 0 through ISLEVEL (12).
    	 int []t0 = new int[13];

    	 t0[TOWER.PRICE]=75; //刘备1号
    	 t0[TOWER.ATC_COOL]=20;
    	 t0[TOWER.ATC]=10;
    	 t0[TOWER.ATC_RANGE]=150;
    	 t0[TOWER.ATC_NUM]=1;
    	 t0[TOWER.ATC_MAP]=2;
    	 t0[TOWER.UPLEVEL_PRICE]=100;
    	 t0[TOWER.UP_TOWERID]=1;
    	 t0[TOWER.ISLEVEL]=1;

    	 int []t1 = new int[13];
    	 t1[TOWER.PRICE]=175;//刘备2号
    	 t1[TOWER.ATC_COOL]=18;
    	 t1[TOWER.ATC]=25;
    	 t1[TOWER.ATC_RANGE]=165;
    	 t1[TOWER.ATC_NUM]=1;
    	 t1[TOWER.ATC_MAP]=2;
    	 t1[TOWER.UPLEVEL_PRICE]=125;
    	 t1[TOWER.UP_TOWERID]=2;
    	 t1[TOWER.ISLEVEL]=1;


    	 int []t2 = new int[13];
    	 t2[TOWER.PRICE]=300;//刘备3号
    	 t2[TOWER.ATC_COOL]=16;
    	 t2[TOWER.ATC]=40;
    	 t2[TOWER.ATC_RANGE]=180;
    	 t2[TOWER.ATC_NUM]=1;
    	 t2[TOWER.ATC_MAP]=2;
    	 // Third row of a group: no UPLEVEL_PRICE or ISLEVEL is set, so both read 0.
    	 t2[TOWER.UP_TOWERID]=3;

    	 int []t3 = new int[13];
    	 t3[TOWER.PRICE]=50;//关羽1号
    	 t3[TOWER.ATC_COOL]=30;
    	 t3[TOWER.ATC]=20;
    	 t3[TOWER.ATC_RANGE]=100;
    	 t3[TOWER.ATC_NUM]=1;
    	 t3[TOWER.UPLEVEL_PRICE]=100;
    	 t3[TOWER.UP_TOWERID]=4;
    	 t3[TOWER.ISLEVEL]=1;

    	 int []t4 = new int[13];
    	 t4[TOWER.PRICE]=150;//关羽2号
    	 t4[TOWER.ATC_COOL]=30;
    	 t4[TOWER.ATC]=30;
    	 t4[TOWER.ATC_RANGE]=125;
    	 t4[TOWER.ATC_NUM]=2;
    	 t4[TOWER.UPLEVEL_PRICE]=200;
    	 t4[TOWER.UP_TOWERID]=5;
    	 t4[TOWER.ISLEVEL]=1;

    	 int []t5 = new int[13];
    	 t5[TOWER.PRICE]=350;//关羽3号
    	 t5[TOWER.ATC_COOL]=30;
    	 t5[TOWER.ATC]=40;
    	 t5[TOWER.ATC_RANGE]=150;
    	 t5[TOWER.ATC_NUM]=3;
    	 t5[TOWER.UP_TOWERID]=6;

    	 int []t6 = new int[13];
    	 t6[TOWER.PRICE]=50;//张飞1号
    	 t6[TOWER.ATC_COOL]=20;
    	 t6[TOWER.ATC]=5;
    	 t6[TOWER.ATC_RANGE]=150;
    	 t6[TOWER.ATC_NUM]=1;
    	 t6[TOWER.ATC_MAP]=2;
    	 t6[TOWER.ATC_EFFECT]=1;
    	 t6[TOWER.ATC_ADD]=2;
    	 t6[TOWER.EFFECT_TIME]=40;
    	 t6[TOWER.UPLEVEL_PRICE]=150;
    	 t6[TOWER.UP_TOWERID]=7;
    	 t6[TOWER.ISLEVEL]=1;

    	 int []t7 = new int[13];
    	 t7[TOWER.PRICE]=200;//张飞2号
    	 t7[TOWER.ATC_COOL]=20;
    	 t7[TOWER.ATC]=10;
    	 t7[TOWER.ATC_RANGE]=160;
    	 t7[TOWER.ATC_NUM]=1;
    	 t7[TOWER.ATC_MAP]=2;
    	 t7[TOWER.ATC_EFFECT]=1;
    	 t7[TOWER.ATC_ADD]=3;
    	 t7[TOWER.EFFECT_TIME]=40;
    	 t7[TOWER.UPLEVEL_PRICE]=150;
    	 t7[TOWER.UP_TOWERID]=8;
    	 t7[TOWER.ISLEVEL]=1;


    	 int []t8 = new int[13];
    	 t8[TOWER.PRICE]=350;//张飞3号
    	 t8[TOWER.ATC_COOL]=20;
    	 t8[TOWER.ATC]=15;
    	 t8[TOWER.ATC_RANGE]=170;
    	 t8[TOWER.ATC_NUM]=1;
    	 t8[TOWER.ATC_MAP]=2;
    	 t8[TOWER.ATC_EFFECT]=1;
    	 t8[TOWER.ATC_ADD]=4;
    	 t8[TOWER.EFFECT_TIME]=40;
    	 t8[TOWER.UP_TOWERID]=9;

    	 int []t9 = new int[13];
    	 t9[TOWER.PRICE]=120;//徐庶1号
    	 t9[TOWER.ATC_COOL]=15;
    	 t9[TOWER.ATC]=5;
    	 t9[TOWER.ATC_RANGE]=150;
    	 t9[TOWER.ATC_NUM]=1;
    	 t9[TOWER.ATC_MAP]=2;
    	 t9[TOWER.ATC_EFFECT]=2;
    	 t9[TOWER.ATC_ADD]=10;
    	 t9[TOWER.EFFECT_TIME]=140;
    	 t9[TOWER.UPLEVEL_PRICE]=140;
    	 t9[TOWER.UP_TOWERID]=10;
    	 t9[TOWER.ISLEVEL]=1;

    	 int []t10 = new int[13];
    	 t10[TOWER.PRICE]=260;//徐庶2号
    	 t10[TOWER.ATC_COOL]=15;
    	 t10[TOWER.ATC]=5;
    	 t10[TOWER.ATC_RANGE]=160;
    	 t10[TOWER.ATC_NUM]=1;
    	 t10[TOWER.ATC_MAP]=2;
    	 t10[TOWER.ATC_EFFECT]=2;
    	 t10[TOWER.ATC_ADD]=20;
    	 t10[TOWER.EFFECT_TIME]=140;
    	 t10[TOWER.UPLEVEL_PRICE]=190;
    	 t10[TOWER.UP_TOWERID]=11;
    	 t10[TOWER.ISLEVEL]=1;

    	 int []t11 = new int[13];
    	 t11[TOWER.PRICE]=450;//徐庶3号
    	 t11[TOWER.ATC_COOL]=15;
    	 t11[TOWER.ATC]=5;
    	 t11[TOWER.ATC_RANGE]=170;
    	 t11[TOWER.ATC_NUM]=1;
    	 t11[TOWER.ATC_MAP]=2;
    	 t11[TOWER.ATC_EFFECT]=2;
    	 t11[TOWER.ATC_ADD]=30;
    	 t11[TOWER.EFFECT_TIME]=140;
    	 t11[TOWER.UP_TOWERID]=12;

    	 int []t12 = new int[13];
    	 t12[TOWER.PRICE]=300;//张角1号
    	 t12[TOWER.ATC_COOL]=100;
    	 t12[TOWER.ATC]=100;
    	 t12[TOWER.ATC_RANGE]=175;
    	 t12[TOWER.ATC_NUM]=1;
    	 t12[TOWER.ATC_MAP]=2;
    	 t12[TOWER.ATC_EFFECT]=3;
    	 t12[TOWER.ATC_ADD]=25;
    	 t12[TOWER.EFFECT_TIME]=40;
    	 t12[TOWER.UPLEVEL_PRICE]=300;
    	 t12[TOWER.UP_TOWERID]=13;
    	 t12[TOWER.ISLEVEL]=1;

    	 int []t13 = new int[13];
    	 t13[TOWER.PRICE]=600;//张角2号
    	 t13[TOWER.ATC_COOL]=100;
    	 t13[TOWER.ATC]=100;
    	 t13[TOWER.ATC_RANGE]=200;
    	 t13[TOWER.ATC_NUM]=2;
    	 t13[TOWER.ATC_MAP]=2;
    	 t13[TOWER.ATC_EFFECT]=3;
    	 t13[TOWER.ATC_ADD]=50;
    	 t13[TOWER.EFFECT_TIME]=40;
    	 t13[TOWER.UPLEVEL_PRICE]=500;
    	 t13[TOWER.UP_TOWERID]=14;
    	 t13[TOWER.ISLEVEL]=1;

    	 int []t14 = new int[13];
    	 t14[TOWER.PRICE]=1100;//张角3号
    	 t14[TOWER.ATC_COOL]=100;
    	 t14[TOWER.ATC]=100;
    	 t14[TOWER.ATC_RANGE]=225;
    	 t14[TOWER.ATC_NUM]=3;
    	 t14[TOWER.ATC_MAP]=2;
    	 t14[TOWER.ATC_EFFECT]=3;
    	 t14[TOWER.ATC_ADD]=75;
    	 t14[TOWER.EFFECT_TIME]=40;
    	 t14[TOWER.UP_TOWERID]=15;


    	 int []t15 = new int[13];
    	 t15[TOWER.PRICE]=50;//诸葛亮
    	 // The only row that sets COOLTIME. It sets no ATC_COOL, ATC_RANGE or ATC_NUM, so those
    	 // read 0.
    	 t15[TOWER.COOLTIME]=600;
    	 t15[TOWER.ATC]=1000;
    	 t15[TOWER.ATC_MAP]=2;


    	 // Slot i must hold row ti, because strName[i] and the UP_TOWERID links both depend on
    	 // this order.
    	 re[0] = t0;
    	 re[1] = t1;
     	 re[2] = t2;
     	 re[3] = t3;
     	 re[4] = t4;
     	 re[5] = t5;
     	 re[6] = t6;
     	 re[7] = t7;
     	 re[8] = t8;
     	 re[9] = t9;
     	 re[10] = t10;
     	 re[11] = t11;
     	 re[12] = t12;
     	 re[13] = t13;
     	 re[14] = t14;
     	 re[15] = t15;
    	 return re;
     }


}
