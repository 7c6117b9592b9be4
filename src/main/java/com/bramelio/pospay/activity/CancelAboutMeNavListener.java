/*
 * Does the same job as the scan screen's about-me listener, but for CancelByCodeActivity: each
 * about-me click there starts AboutMeActivity.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;

import com.bramelio.pospay.view.AboutMeListener;

class CancelAboutMeNavListener implements AboutMeListener {
    final CancelByCodeActivity activity;

    CancelAboutMeNavListener(CancelByCodeActivity cancelByCodeActivity) {
        this.activity = cancelByCodeActivity;
    }

    @Override
    public void onAboutMeClick() {
        this.activity.startActivity(new Intent(this.activity, AboutMeActivity.class));
    }
}
