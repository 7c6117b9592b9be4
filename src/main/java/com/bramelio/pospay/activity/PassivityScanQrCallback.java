/*
 * Handles a task result for PassivityScanQrActivity. On success it clears the stored day history,
 * app id and token from ConfigStore, then opens UserLoginActivity and finishes this screen.
 * Timeouts and errors leave the screen open with a toast. A relogin demand shows a conflict dialog
 * whose accept is handled by ConflictDialogOkListener. Each path first dismisses the activity's
 * loading dialog when one exists.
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

class PassivityScanQrCallback extends ExtendedResultHandler {

    final PassivityScanQrActivity activity;

    PassivityScanQrCallback(PassivityScanQrActivity passivityScanQrActivity) {
        activity = passivityScanQrActivity;
    }

    @Override
    public void onTimeout(TaskResult taskResult) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        new ErrorToast(activity).setMessage("通讯超时").show();
    }

    @Override
    public void onError(TaskResult taskResult) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        new ErrorToast(activity).setMessage(taskResult.respMsg).show();
    }

    @Override
    public void onSuccess(TaskResult taskResult) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        // The store is built from the application context, not from the activity, which is about
        // to finish.
        ConfigStore configStore = PrefsFactory.create(PosPayApplication.getContext(), ConfigStore.class);
        configStore.clearNowDayTransHistory();
        configStore.clearAppId();
        configStore.clearToken();
        // The stored values are cleared before navigating, so the login screen starts with no
        // token or app id on record.
        activity.startActivity(new Intent(activity, UserLoginActivity.class));
        activity.finish();
    }

    @Override
    public void onReloginRequired(TaskResult taskResult) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        Dialog dialog = new Dialog(activity, "账户登录冲突，请重新登录", "");
        dialog.show();
        dialog.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        ButtonFlat button = dialog.getButtonAccept();
        button.setText("是");
        button.getTextView().setTextColor(Color.parseColor("#1E212F"));
        dialog.setOnAcceptButtonClickListener(new ConflictDialogOkListener(this, dialog));
    }
}
