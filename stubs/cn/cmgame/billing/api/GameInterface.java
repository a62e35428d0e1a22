// Stand-in for the billing SDK (cn.cmgame.billing.api.GameInterface), written from the game's own
// calls: GameMIDlet.startApp, SCBilling.doBilling and BillingInterface.onGameExit. It charges
// nothing: every charge is answered unpaid. Only a test may set paid.
package cn.cmgame.billing.api;

import android.app.Activity;

public class GameInterface {
	/** The answer every charge gets: unpaid. Set only by tests. */
	public static boolean paid = false;

	public interface BillingCallback {
		void onResult(boolean paid);
	}

	public static void initializeApp(Activity activity) {
	}

	/** Charges billingIndex (a charge code of Billing.ini) and calls back at once. */
	public static void doBilling(Activity activity, String billingIndex, BillingCallback callback) {
		callback.onResult(paid);
	}

	/** The game has ended. */
	public static void exitApp() {
	}
}
