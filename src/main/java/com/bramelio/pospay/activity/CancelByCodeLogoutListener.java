/*
 * Header logout action for the cancel-by-code screen; it keeps no state and hands each tap to the
 * activity's requester.
 */
package com.bramelio.pospay.activity;

import com.bramelio.pospay.view.LogoutListener;

class CancelByCodeLogoutListener implements LogoutListener {
    final CancelByCodeActivity activity;

    CancelByCodeLogoutListener(CancelByCodeActivity cancelByCodeActivity) {
        this.activity = cancelByCodeActivity;
    }

    @Override
    public void onLogoutClick() {
        // Logout goes straight to the requester; no scanner is stopped first on this screen.
        this.activity.requester.requestLogout();
    }
}
