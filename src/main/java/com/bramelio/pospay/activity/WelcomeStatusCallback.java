/*
 * Decides where the welcome screen goes after its first request. A timeout, an error or a relogin
 * demand dismisses the loading dialog, opens UserLoginActivity and finishes the welcome screen. A
 * success instead asks the login controller for the transaction history and leaves the welcome
 * screen open.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;

import com.bramelio.pospay.task.handler.ExtendedResultHandler;
import com.bramelio.pospay.task.result.TaskResult;

class WelcomeStatusCallback extends ExtendedResultHandler {
    final WelcomeActivity activity;

    WelcomeStatusCallback(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public void onTimeout(TaskResult taskResult) {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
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
        // The loading dialog is left as it is on this path while the follow-up request runs.
        this.activity.loginController.requestTransHistory("1", "1", "0");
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
