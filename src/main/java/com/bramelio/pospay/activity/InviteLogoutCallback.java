/*
 * Handles the four outcomes of the logout request made from the invite screen, each first closing
 * progressDialog when it exists. Timeout and error report through an ErrorToast and keep the
 * session. Success wipes the stored session through ConfigStore and swaps to login. A login
 * conflict shows a one-button alert and leaves navigation to LogoutReloginClickListener, which is
 * given this handler and the alert.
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

/**
 * 退出登录结果处理
 */
class InviteLogoutCallback extends ExtendedResultHandler {

    /**
     * Logout result handler bound to InviteActivity, so logout can finish from the invite screen.
     */
    final InviteActivity activity;

    InviteLogoutCallback(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeout(TaskResult result) {
        // Dismiss first on every outcome, because the dialog may never have been created.
        if (null != activity.progressDialog) {
            activity.progressDialog.dismiss();
        }
        ErrorToast toast = new ErrorToast(activity);
        // On timeout, and likewise on error, nothing stored is cleared, so the user stays logged
        // in.
        toast.setMessage("通讯超时").show();
    }

    @Override
    public void onError(TaskResult result) {
        if (null != activity.progressDialog) {
            activity.progressDialog.dismiss();
        }
        ErrorToast toast = new ErrorToast(activity);
        // respMsg from the server is shown as given, whereas a timeout uses the fixed text.
        toast.setMessage(result.respMsg).show();
    }

    @Override
    public void onSuccess(TaskResult resp) {
        if (null != activity.progressDialog) {
            activity.progressDialog.dismiss();
        }
        // Today's history, appId and token are wiped only after the server confirms logout. They
        // are wiped before the login screen opens.
        ConfigStore configStore = com.prefs.core.PrefsFactory.create(PosPayApplication.getContext(), ConfigStore.class);
        configStore.clearNowDayTransHistory();
        configStore.clearAppId();
        configStore.clearToken();
        activity.startActivity(new Intent(activity, UserLoginActivity.class));
        // finish() keeps Back from returning to a screen whose session is gone.
        activity.finish();
    }

    @Override
    public void onReloginRequired(TaskResult result) {
        if (null != activity.progressDialog) {
            activity.progressDialog.dismiss();
        }
        // Unlike success, this path leaves the stored token and appId in place.
        Dialog dialog = new Dialog(activity, "账户登录冲突，请重新登录", "");
        dialog.show();
        // Styling is applied after show(): an 18sp title and a relabelled, recoloured accept
        // button.
        dialog.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        ButtonFlat btnPos = dialog.getButtonAccept();
        btnPos.setText("是");
        btnPos.getTextView().setTextColor(Color.parseColor("#1E212F"));
        // The listener receives this handler, through which it reaches the activity, and the
        // dialog, so it can dismiss it.
        dialog.setOnAcceptButtonClickListener(new LogoutReloginClickListener(this, dialog));
    }

}
