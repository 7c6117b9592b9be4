/*
 * Header logout action for the passive scan-QR screen; it keeps only the activity and hands every
 * tap to its scanPresenter.
 */
package com.bramelio.pospay.activity;

import com.bramelio.pospay.view.LogoutListener;

class PassivityScanQrLogoutListener implements LogoutListener {

    final PassivityScanQrActivity activity;

    PassivityScanQrLogoutListener(PassivityScanQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogoutClick() {
        // Logout is passed straight to the presenter, with no confirmation here.
        activity.scanPresenter.requestLogout();
    }
}
