/*
 * Handles the result of a task started from the cancel scan-QR screen whose success ends the
 * session. Every outcome first dismisses the activity's loading dialog if one exists. Success
 * clears today's stored history, the app id and the token, then opens login and finishes the
 * screen. Timeout and error only show a toast and leave the user on the screen. A relogin result
 * opens a confirm dialog whose listener does the navigation.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;

import com.prefs.core.PrefsFactory;
import com.gc.materialdesign.widgets.Dialog;
import com.gc.materialdesign.views.ButtonFlat;
import com.bramelio.pospay.app.PosPayApplication;
import com.bramelio.pospay.task.handler.ExtendedResultHandler;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.storage.ConfigStore;
import com.bramelio.pospay.view.ErrorToast;

class CancelScanQrLogoutCallback extends ExtendedResultHandler {
    final CancelScanQrActivity activity;

    CancelScanQrLogoutCallback(CancelScanQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TaskResult result) {
        // loadingDialog may be null, so each handler checks it before dismissing.
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        ConfigStore sessionManager = PrefsFactory.create(PosPayApplication.getContext(), ConfigStore.class);
        sessionManager.clearNowDayTransHistory();
        sessionManager.clearAppId();
        // WelcomeActivity treats a blank stored token as logged out, so clearing it here makes a
        // later launch go straight to login.
        sessionManager.clearToken();
        this.activity.startActivity(new Intent(this.activity, UserLoginActivity.class));
        this.activity.finish();
    }

    @Override
    public void onTimeout(TaskResult result) {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        new ErrorToast(this.activity).setMessage("通讯超时").show();
    }

    @Override
    public void onError(TaskResult result) {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        new ErrorToast(this.activity).setMessage(result.respMsg).show();
    }



    @Override
    public void onReloginRequired(TaskResult result) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        Dialog dialog = new Dialog(this.activity, "账户登录冲突，请重新登录", "");
        dialog.show();
        dialog.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        ButtonFlat yesBtn = dialog.getButtonAccept();
        yesBtn.setText("是");
        yesBtn.getTextView().setTextColor(Color.parseColor("#1E212F"));

        // Here the stored session is left in place; only the dialog's accept listener navigates.
        dialog.setOnAcceptButtonClickListener(new CancelScanQrLogoutLoginListener(this, dialog));
    }
}
