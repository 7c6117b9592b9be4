package com.bramelio.pospay.activity;

import com.bramelio.pospay.view.LogoutListener;

/**
 * Header logout action; all logout work is left to presenter.
 */
class FeedbackRefreshListener implements LogoutListener{
	final FeedbackActivity activity;

	FeedbackRefreshListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLogoutClick() {
		activity.presenter.requestLogout();
	}
}
