package com.bramelio.pospay.activity;

import com.bramelio.pospay.view.LogoutListener;

class CancelRetryListener implements LogoutListener {
    final CancelConfirmActivity activity;

    CancelRetryListener(CancelConfirmActivity activity) {
        this.activity = activity;
    }

    /**
     * This onLogoutClick calls controller.retry(); it does not log out.
     */
    @Override
    public void onLogoutClick() {
        activity.controller.retry();
    }
}
