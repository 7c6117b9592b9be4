/*
 * AboutMeListener for PassivityScanQrActivity. Each about-me click starts AboutMeActivity above
 * the scan screen, which keeps running so Back returns to it.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;

import com.bramelio.pospay.view.AboutMeListener;

class ScanQrAboutMeListener implements AboutMeListener {

    final PassivityScanQrActivity activity;

    ScanQrAboutMeListener(PassivityScanQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAboutMeClick() {
        activity.startActivity(new Intent(activity, AboutMeActivity.class));
    }
}
