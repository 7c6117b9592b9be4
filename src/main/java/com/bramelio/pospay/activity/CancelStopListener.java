package com.bramelio.pospay.activity;

import com.bramelio.pospay.view.LogoutListener;

class CancelStopListener implements LogoutListener {
    final CancelByCodeActivity activity;

    CancelStopListener(CancelByCodeActivity cancelByCodeActivity) {
        this.activity = cancelByCodeActivity;
    }

    @Override
    public void onLogoutClick() {
        // Logout goes straight to the requester; no scanner is stopped first on this screen.
        this.activity.requester.requestLogout();
    }
}
