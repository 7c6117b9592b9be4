/*
 * Header logout action for the cancel scan-QR screen; it keeps only the activity and forwards
 * every tap to its presenter.
 */
package com.bramelio.pospay.activity;

import com.bramelio.pospay.view.LogoutListener;

class CancelScanQrLogoutListener implements LogoutListener {

    final CancelScanQrActivity activity;

    CancelScanQrLogoutListener(CancelScanQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogoutClick() {
        // Logout goes through the activity's existing presenter. No new requester is built here.
        this.activity.presenter.requestLogout();
    }
}
