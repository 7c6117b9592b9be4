package com.bramelio.pospay.activity;

import com.bramelio.pospay.view.LogoutListener;

class ScanQrMenuListener implements LogoutListener {

    final PassivityScanQrActivity activity;

    ScanQrMenuListener(PassivityScanQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogoutClick() {
        // Logout is passed straight to the presenter, with no confirmation here.
        activity.scanPresenter.requestLogout();
    }
}
