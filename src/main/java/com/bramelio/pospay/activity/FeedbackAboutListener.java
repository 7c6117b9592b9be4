/*
 * Opens AboutMeActivity from FeedbackActivity when the about-me callback fires. The feedback
 * screen is not finished, so it stays underneath.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;

import com.bramelio.pospay.view.AboutMeListener;

class FeedbackAboutListener implements AboutMeListener{
    final FeedbackActivity activity;

    FeedbackAboutListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAboutMeClick() {
        Intent intent = new Intent(activity, AboutMeActivity.class);
        activity.startActivity(intent);
    }
}
