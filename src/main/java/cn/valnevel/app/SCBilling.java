package cn.valnevel.app;

import cn.cmgame.billing.api.GameInterface;

/**
 * The project's SCHandle: sends a charge of Billing.ini to the billing SDK and answers SCContext.
 * i is the charge's position in Billing.ini.
 */
public class SCBilling extends SCHandle {

	/**
	 * Charges bought in this run; a charge with BILLING_ISREPEATED is never kept.
	 */
	public boolean[] bought;

	public void doBilling(final int i) {
		GameInterface.doBilling(GameMIDlet.s_this, BILLING_INDEX[i],
				new GameInterface.BillingCallback() {
					public void onResult(boolean paid) {
						if (paid) {
							BillingSuccess(i);
						} else {
							BillingFail(i);
						}
					}
				});
	}

	public void BillingSuccess(int i) {
		if (!BILLING_ISREPEATED[i]) {
			bought[i] = true;
		}
		SCWrapper.setCanvas();
		SCContext.OnBillingAnswer(true);
	}

	/**
	 * Cancel or an unpaid answer: back to the game canvas; SCContext takes the level back.
	 */
	public void BillingFail(int i) {
		SCWrapper.setCanvas();
		SCContext.OnBillingAnswer(false);
	}
}
