/*
 * Wires the feedback header's logout button to the activity's presenter; the listener holds only
 * that activity, set once at construction.
 */
package com.bramelio.pospay.activity;

import com.bramelio.pospay.view.LogoutListener;

/**
 * Header logout action; all logout work is left to presenter.
 */
class FeedbackLogoutListener implements LogoutListener{
	final FeedbackActivity activity;

	FeedbackLogoutListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLogoutClick() {
		activity.presenter.requestLogout();
	}
}
