package cn.valnevel.app;

import cn.cmgame.billing.api.GameInterface;

public class BillingInterface {

	/**
	 * Called by JoinGame.destroyApp: tells the billing SDK that the game has ended.
	 */
	public static void onGameExit() {
		GameInterface.exitApp();
	}
}
