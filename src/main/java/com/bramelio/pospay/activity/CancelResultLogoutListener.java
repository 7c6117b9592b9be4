/*
 * Header logout action for the cancel-result screen. Unlike its sibling listeners, it builds the
 * requester itself and stores it in the activity's dataTask field, so the activity keeps the
 * requester that sent the logout.
 */
package com.bramelio.pospay.activity;

import com.bramelio.pospay.requester.DefaultRequester;
import com.bramelio.pospay.view.LogoutListener;

class CancelResultLogoutListener implements LogoutListener {
    final CancelResultActivity activity;

    CancelResultLogoutListener(CancelResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogoutClick() {
        // Each tap creates a new requester and replaces dataTask with it before sending logout.
        // The more menu closes afterwards.
        this.activity.dataTask = new DefaultRequester(activity, null);
        this.activity.dataTask.requestLogout();
        this.activity.moreMenu.dismiss();
    }
}
