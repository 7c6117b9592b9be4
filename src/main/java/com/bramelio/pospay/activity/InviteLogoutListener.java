/*
 * Connects the invite screen's header logout button to the activity's sharePresenter; only the
 * final activity reference is kept.
 */
package com.bramelio.pospay.activity;

import com.bramelio.pospay.view.LogoutListener;

/**
 * Header logout action; all logout work is left to sharePresenter.
 */
class InviteLogoutListener implements LogoutListener{
	final InviteActivity activity;

	InviteLogoutListener(InviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLogoutClick() {
		activity.sharePresenter.requestLogout();
	}
}
