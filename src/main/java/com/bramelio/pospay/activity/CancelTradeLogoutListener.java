/*
 * Binds the cancel-trade header's logout button to the activity's tradePresenter; the activity
 * reference is final and set once at construction.
 */
package com.bramelio.pospay.activity;

import com.bramelio.pospay.view.LogoutListener;

/**
 * Header logout action; it keeps no state and leaves all logout work to tradePresenter.
 */
class CancelTradeLogoutListener implements LogoutListener{
	final CancelTradeActivity activity;

	CancelTradeLogoutListener(CancelTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLogoutClick() {
		activity.tradePresenter.requestLogout();
	}
}
