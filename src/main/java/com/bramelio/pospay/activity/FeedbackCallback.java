/*
 * Handles the result of the feedback submission for FeedbackActivity. Each callback first
 * dismisses the activity's progressDialog when one exists. A timeout shows a fixed toast and an
 * error shows taskResult.respMsg, and in both cases the form stays open. Success shows a dialog
 * whose button, through FeedbackSuccessDialogClick, closes the feedback screen. A relogin result
 * shows a dialog that, through FeedbackConflictDialogClick, sends the user to UserLoginActivity.
 */
package com.bramelio.pospay.activity;

import android.graphics.Color;
import android.util.TypedValue;

import com.gc.materialdesign.widgets.Dialog;
import com.gc.materialdesign.views.ButtonFlat;
import com.bramelio.pospay.task.handler.ExtendedResultHandler;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.view.ErrorToast;

class FeedbackCallback extends ExtendedResultHandler {
    final FeedbackActivity activity;

    FeedbackCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeout(TaskResult taskResult) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        new ErrorToast(activity)
                .setMessage("通讯超时").show();
    }

    @Override
    public void onError(TaskResult taskResult) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        new ErrorToast(activity)
                .setMessage(taskResult.respMsg).show();
    }

    @Override
    public void onSuccess(TaskResult taskResult) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // The screen is not finished here; it closes only when the accept button of this dialog is
        // pressed.
        Dialog successDialog = new Dialog(activity, "提交成功", "");
        successDialog.show();
        // The title size (18 in SP units) and the button text colour are set only after show() has
        // run.
        successDialog.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        ButtonFlat nextBn = successDialog.getButtonAccept();
        nextBn.setText("返回");
        nextBn.getTextView().setTextColor(Color.parseColor("#1E212F"));
        successDialog.setOnAcceptButtonClickListener(new FeedbackSuccessDialogClick(this,
                successDialog));
    }

    @Override
    public void onReloginRequired(TaskResult taskResult) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        Dialog dialog = new Dialog(activity, "账户登录冲突，请重新登录", "");
        dialog.show();
        dialog.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        ButtonFlat btnConfirm = dialog.getButtonAccept();
        btnConfirm.setText("是");
        btnConfirm.getTextView().setTextColor(Color.parseColor("#1E212F"));
        dialog.setOnAcceptButtonClickListener(new FeedbackConflictDialogClick(this,dialog));
    }
}
