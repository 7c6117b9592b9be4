/*
 * Handles a task result on the login screen whose success may carry orderJson, which is saved as
 * today's transaction history. Timeout, error and success all end the same way: the loading
 * dialog, if any, is dismissed, MainActivity is started and the login screen finishes. A failed
 * fetch therefore never keeps the user out of the main screen. A relogin demand is the one outcome
 * that stays on the login screen, through a conflict dialog.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;

import com.gc.materialdesign.widgets.Dialog;
import com.gc.materialdesign.views.ButtonFlat;
import com.bramelio.pospay.task.handler.ExtendedResultHandler;
import com.bramelio.pospay.task.result.TaskResult;

import java.util.HashMap;

class MainNavCallback extends ExtendedResultHandler {
    final UserLoginActivity activity;

    MainNavCallback(UserLoginActivity userLoginActivity) {
        this.activity = userLoginActivity;
    }

    @Override
    public void onTimeout(TaskResult taskResult) {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
    }

    @Override
    public void onError(TaskResult taskResult) {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
    }

    @Override
    public void onSuccess(TaskResult taskResult) {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        HashMap<String, String> hashMap = taskResult.extras;
        if (hashMap.containsKey("orderJson")) {
            // A missing orderJson is not treated as an error here. Nothing is saved and navigation
            // proceeds as usual.
            this.activity.userStore.setNowDayTransHistory(hashMap.get("orderJson"));
        }
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
    }

    @Override
    public void onReloginRequired(TaskResult taskResult) {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        Dialog dialog = new Dialog(this.activity, "账户登录冲突，请重新登录", "");
        dialog.show();
        dialog.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        ButtonFlat button = dialog.getButtonAccept();
        button.setText("是");
        button.getTextView().setTextColor(Color.parseColor("#1E212F"));
        // Accepting clears the login fields through ClearLoginFieldsOkListener, and the login
        // screen stays open.
        dialog.setOnAcceptButtonClickListener(new ClearLoginFieldsOkListener(this, dialog));
    }
}
