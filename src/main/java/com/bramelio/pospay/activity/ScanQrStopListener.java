/*
 * Logout handler for the scan screen. It stops the shared ScanManager instance, then asks the
 * activity's presenter to request a logout.
 */
package com.bramelio.pospay.activity;

import com.bramelio.pospay.scan.core.ScanManager;
import com.bramelio.pospay.view.LogoutListener;

class ScanQrStopListener implements LogoutListener {
    final ScanQrActivity activity;

    ScanQrStopListener(ScanQrActivity scanQrActivity) {
        this.activity = scanQrActivity;
    }

    @Override
    public void onLogoutClick() {
        ScanManager.getInstance().stop();
        this.activity.presenter.requestLogout();
    }
}
