/*
 * Receives the outcome of the logout request sent from the cancel-by-code screen and acts on the
 * activity it holds. Timeout and error only show a toast, so the user stays on this screen still
 * logged in. Success clears the stored session and replaces this screen with login. A login
 * conflict shows a one-button alert, and that alert's click listener does the navigation.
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

/**
 * Handles the LOGOUT result on the cancel-by-code screen. Each outcome first dismisses loadingDialog,
 * which may be null if it was never shown.
 */
class CancelByCodeLogoutCallback extends ExtendedResultHandler {
    /**
     * Source of loadingDialog, and the context for toasts, the alert, startActivity and finish.
     */
    final CancelByCodeActivity activity;

    CancelByCodeLogoutCallback(CancelByCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeout(final TaskResult subject) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        // A timeout result carries no server text, so a fixed message is shown and nothing stored
        // is touched.
        new ErrorToast(activity).setMessage("通讯超时").show();
    }

    @Override
    public void onError(final TaskResult r) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        // The server's respMsg is shown as given.
        new ErrorToast(activity).setMessage(r.respMsg).show();
    }

    @Override
    public void onSuccess(final TaskResult r) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        // Clears the day's stored history, app id and token before opening the login screen, so
        // login starts without the old session.
        ConfigStore configStore = PrefsFactory.create(
                PosPayApplication.getContext(), ConfigStore.class);
        configStore.clearNowDayTransHistory();
        configStore.clearAppId();
        configStore.clearToken();
        Intent intent = new Intent(activity, UserLoginActivity.class);
        activity.startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from login cannot return to
        // it.
        activity.finish();
    }

    @Override
    public void onReloginRequired(TaskResult r) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        // Nothing stored is cleared on this path, unlike success; only the title and the accept
        // button are styled below.
        final Dialog dialog = new Dialog(activity, "账户登录冲突，请重新登录", "");
        dialog.show();
        dialog.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        ButtonFlat flat = dialog.getButtonAccept();
        flat.setText("是");
        flat.getTextView().setTextColor(Color.parseColor("#1E212F"));
        // The dialog does nothing further until its button is clicked; the listener then does the
        // navigation.
        dialog.setOnAcceptButtonClickListener(new CancelByCodeDialogClickListener(this, dialog));
    }
}
