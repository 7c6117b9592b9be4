/*
 * Handles the login request's result for UserLoginActivity. A success must carry token, appId,
 * userName and merchantName. All four are saved to ConfigStore, and then the screen either asks
 * its presenter for today's transaction history, when none is stored, or goes straight to
 * MainActivity and finishes. Timeouts and errors leave the user on the login screen with a toast.
 * A relogin demand shows a dialog that clears the entered credentials.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;

import com.gc.materialdesign.widgets.Dialog;
import com.gc.materialdesign.views.ButtonFlat;
import com.bramelio.pospay.storage.ConfigStore;
import com.bramelio.pospay.task.handler.ExtendedResultHandler;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.view.ErrorToast;
import com.prefs.core.PrefsFactory;

import java.util.HashMap;

import shared.lib.common.core.util.StringUtil;

class UserLoginCallback extends ExtendedResultHandler {
    final UserLoginActivity activity;

    UserLoginCallback(UserLoginActivity userLoginActivity) {
        this.activity = userLoginActivity;
    }

    @Override
    public void onTimeout(TaskResult taskResult) {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        new ErrorToast(this.activity).setMessage("通讯超时").show();
    }

    @Override
    public void onError(TaskResult taskResult) {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        new ErrorToast(this.activity).setMessage(taskResult.respMsg).show();
    }

    @Override
    public void onSuccess(TaskResult taskResult) {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        HashMap<String, String> hashMap = taskResult.extras;
        // The store is created even when the required keys are missing, but nothing is written to
        // it in that case.
        ConfigStore configStore = PrefsFactory.create(this.activity, ConfigStore.class);
        // All four keys are required. If any one is absent, none of them is saved, and the user
        // sees an error toast and stays on the login screen.
        if (hashMap.containsKey("token") && hashMap.containsKey("appId") && hashMap.containsKey("userName") && hashMap.containsKey("merchantName")) {
            configStore.setToken(hashMap.get("token"));
            configStore.setAppId(hashMap.get("appId"));
            configStore.setUsername(hashMap.get("userName"));
            configStore.setMhtName(hashMap.get("merchantName"));
            // No stored transactions for today yet: fetch them before opening the main screen
            if (StringUtil.isBlank(configStore.getNowDayTransHistory())) {
                // This branch leaves the login screen open; leaving it is up to whatever handles
                // the history request's result.
                this.activity.presenter.requestTransHistory("1", "1", "0");
            } else {
                // Any non-blank stored history skips the fetch, whichever earlier login stored it.
                this.activity.startActivity(new Intent(this.activity, MainActivity.class));
                this.activity.finish();
            }
        } else {
            new ErrorToast(this.activity).setMessage("未见必须数据").show();
        }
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
        // Accepting runs ClearLoginFieldsListener, which empties both credential fields.
        dialog.setOnAcceptButtonClickListener(new ClearLoginFieldsListener(this, dialog));
    }
}
