/*
 * Opens the about-me screen above the cancel-result activity when the about-me callback fires. The
 * current activity is not finished, so it stays in the back stack.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;

import com.bramelio.pospay.view.AboutMeListener;

class CancelResultAboutMeListener implements AboutMeListener {
    final CancelResultActivity activity;

    CancelResultAboutMeListener(CancelResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAboutMeClick() {
        this.activity.startActivity(new Intent(this.activity, AboutMeActivity.class));
    }
}
