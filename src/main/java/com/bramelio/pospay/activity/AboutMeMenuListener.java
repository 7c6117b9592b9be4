/*
 * Opens the about screen from the cancel-confirm screen: each about-me click builds an explicit
 * intent for AboutMeActivity and starts it from the held activity, which is not finished.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;

import com.bramelio.pospay.view.AboutMeListener;

class AboutMeMenuListener implements AboutMeListener {
    final CancelConfirmActivity activity;

    AboutMeMenuListener(CancelConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAboutMeClick() {
        Intent intent = new Intent(activity, AboutMeActivity.class);
        activity.startActivity(intent);
    }
}
