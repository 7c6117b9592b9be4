/*
 * Opens the about-me screen from the scan screen: each about-me click starts AboutMeActivity,
 * using the held ScanQrActivity as the launching context.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;

import com.bramelio.pospay.view.AboutMeListener;

class AboutMeNavListener implements AboutMeListener {
    final ScanQrActivity activity;

    AboutMeNavListener(ScanQrActivity scanQrActivity) {
        this.activity = scanQrActivity;
    }

    @Override
    public void onAboutMeClick() {
        this.activity.startActivity(new Intent(this.activity, AboutMeActivity.class));
    }
}
