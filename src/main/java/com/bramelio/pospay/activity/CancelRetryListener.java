package com.bramelio.pospay.activity;

import com.bramelio.pospay.view.LogoutListener;

class CancelRetryListener implements LogoutListener {
    final CancelConfirmActivity activity;

    CancelRetryListener(CancelConfirmActivity activity) {
        this.activity = activity;
    }

    /**
     * This onLogoutClick logs out through controller.
     */
    @Override
    public void onLogoutClick() {
        activity.controller.requestLogout();
    }
}
