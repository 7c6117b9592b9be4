/*
 * Opens the about-me screen above the cancel scan-QR activity when the about-me callback fires.
 * The scan screen is left in the back stack beneath it.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;

import com.bramelio.pospay.view.AboutMeListener;

class CancelScanQrAboutMeListener implements AboutMeListener {
    final CancelScanQrActivity activity;

    CancelScanQrAboutMeListener(CancelScanQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAboutMeClick() {
        this.activity.startActivity(new Intent(activity, AboutMeActivity.class));
    }
}
