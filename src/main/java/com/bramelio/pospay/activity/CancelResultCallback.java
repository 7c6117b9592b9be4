/*
 * Handles the outcome of a task started from the cancel-result screen. A timeout shows a fixed
 * toast and an error shows the result's response message. Success wipes the stored session
 * (today's history, app id, token), then opens the login screen and closes this one. A relogin
 * result asks the user through a dialog whose accept button does the navigation.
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

class CancelResultCallback extends ExtendedResultHandler{
    final CancelResultActivity activity;

    CancelResultCallback(CancelResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeout(TaskResult result) {
        new ErrorToast(this.activity).setMessage("通讯超时").show();
    }

    @Override
    public void onError(TaskResult result) {
        new ErrorToast(this.activity).setMessage(result.respMsg).show();
    }

    @Override
    public void onSuccess(TaskResult result) {
        ConfigStore sessionManager = PrefsFactory.create(PosPayApplication.getContext(), ConfigStore.class);
        sessionManager.clearNowDayTransHistory();
        sessionManager.clearAppId();
        sessionManager.clearToken();
        this.activity.startActivity(new Intent(this.activity, UserLoginActivity.class));
        // Finishing removes the cancel-result screen from the back stack, so back from login does
        // not return here.
        this.activity.finish();
    }



    @Override
    public void onReloginRequired(TaskResult result) {
        Dialog dialog = new Dialog(this.activity, "账户登录冲突，请重新登录", "");
        dialog.show();
        dialog.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        ButtonFlat yesBtn = dialog.getButtonAccept();
        yesBtn.setText("是");
        yesBtn.getTextView().setTextColor(Color.parseColor("#1E212F"));

        // Unlike onSuccess, this path does not clear the stored session; the accept listener only
        // navigates.
        dialog.setOnAcceptButtonClickListener(new CancelResultLoginDialogListener(this, dialog));
    }
}
