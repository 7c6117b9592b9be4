/*
 * Picks the first real screen after the welcome screen from the result of the orders request. Only
 * onSuccess leads to MainActivity, and only onSuccess reads the result's extras.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;

import com.bramelio.pospay.task.handler.ExtendedResultHandler;
import com.bramelio.pospay.task.result.TaskResult;

import java.util.HashMap;

/**
 * Handles the welcome-screen orders query. A timeout, error or login conflict leads to the login
 * screen. Success caches orderJson when present and opens the main screen. Every branch finishes
 * the welcome activity so Back cannot return to it.
 */
class WelcomeTransHistoryCallback extends ExtendedResultHandler {
    /**
     * Source of loadingDialog and sessionManager, and the activity that starts the next screen and
     * is finished.
     */
    final WelcomeActivity activity;

    WelcomeTransHistoryCallback(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public void onTimeout(TaskResult taskResult) {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        // A timeout goes to login without showing any message; error and login conflict do the
        // same.
        this.activity.startActivity(new Intent(this.activity, UserLoginActivity.class));
        this.activity.finish();
    }

    @Override
    public void onError(TaskResult taskResult) {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        this.activity.startActivity(new Intent(this.activity, UserLoginActivity.class));
        this.activity.finish();
    }

    @Override
    public void onSuccess(TaskResult taskResult) {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        HashMap<String, String> hashMap = taskResult.extras;
        // Without the orderJson key, the stored history is left as it was and the main screen
        // still opens.
        if (hashMap.containsKey("orderJson")) {
            this.activity.sessionManager.setNowDayTransHistory(hashMap.get("orderJson"));
        }
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
    }

    @Override
    public void onReloginRequired(TaskResult taskResult) {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        this.activity.startActivity(new Intent(this.activity, UserLoginActivity.class));
        this.activity.finish();
    }
}
