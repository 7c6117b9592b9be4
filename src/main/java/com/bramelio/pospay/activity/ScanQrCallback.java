/*
 * Handles a task result for ScanQrActivity. A success wipes the stored day history, app id and
 * token through ConfigStore, sends the user to UserLoginActivity and finishes the scan screen. A
 * timeout or error keeps the scan screen up and shows a toast. A relogin demand opens a conflict
 * dialog whose accept is handled by ScanQrConflictListener. Each path first dismisses the
 * activity's loading dialog if it exists.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;

import com.gc.materialdesign.widgets.Dialog;
import com.gc.materialdesign.views.ButtonFlat;
import com.bramelio.pospay.app.PosPayApplication;
import com.bramelio.pospay.storage.ConfigStore;
import com.bramelio.pospay.task.handler.ExtendedResultHandler;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.view.ErrorToast;
import com.prefs.core.PrefsFactory;

class ScanQrCallback extends ExtendedResultHandler {
    final ScanQrActivity activity;

    ScanQrCallback(ScanQrActivity scanQrActivity) {
        this.activity = scanQrActivity;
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
        // The store is created from the application context rather than the finishing activity.
        ConfigStore configStore = PrefsFactory.create(PosPayApplication.getContext(), ConfigStore.class);
        configStore.clearNowDayTransHistory();
        configStore.clearAppId();
        configStore.clearToken();
        // Navigation happens only after all three values are cleared, so the login screen finds no
        // saved token or app id.
        this.activity.startActivity(new Intent(this.activity, UserLoginActivity.class));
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
        dialog.setOnAcceptButtonClickListener(new ScanQrConflictListener(this, dialog));
    }
}
