/*
 * Holds the about text and int constants whose values SCHandle.getData reads by field name through
 * reflection.
 */
package cn.valnevel.app;

public interface SCBillingData {
	public static final String ABOUT_INFO = "示例工作室 为 三国防-宿命战争 游戏的软件著作权人。"
		+ "示例工作室授权 示例工作室 在中国大陆从事本游戏的商业运营。"
		+ "示例工作室同时负责处理本游戏的运营的相关客户服务及技术支持。\n"
		+ "客服电话：10000000000 \n客服邮箱：service@mail.example";

	public static final int FUNCTION_ENTER_1 = 0;
	public static final int FUNCTION_ENTER_2 = 1;
	
	/**
	 * SP_OPENALL indices run from 0 to 2, and SP_TOTAL equals their count of three.
	 */
	public static final int SP_OPENALL_1 = 0;
	public static final int SP_OPENALL_2 = 1;
	public static final int SP_OPENALL_3 = 2;
	public static final int SP_TOTAL	 = 3;

}
