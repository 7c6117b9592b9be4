/*
 * Handles the result of the invite submission for InviteActivity. Every outcome first dismisses
 * the activity's progressDialog when one exists, then reports back. Timeout and error appear as an
 * ErrorToast. Success shows a dialog whose accept button only closes it. A login conflict shows a
 * dialog whose accept button sends the user to UserLoginActivity and finishes InviteActivity.
 */
package com.bramelio.pospay.activity;

import android.graphics.Color;
import android.util.TypedValue;

import com.gc.materialdesign.widgets.Dialog;
import com.gc.materialdesign.views.ButtonFlat;
import com.bramelio.pospay.task.handler.ExtendedResultHandler;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.view.ErrorToast;

/**
 * 邀请好友结果处理
 */
class InviteCallback extends ExtendedResultHandler {

    final InviteActivity activity;

    InviteCallback(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeout(TaskResult result) {
        if (null != activity.progressDialog) {
            activity.progressDialog.dismiss();
        }
        ErrorToast toast = new ErrorToast(activity);
        toast.setMessage("通讯超时").show();
    }

    @Override
    public void onError(TaskResult result) {
        if (null != activity.progressDialog) {
            activity.progressDialog.dismiss();
        }
        ErrorToast toast = new ErrorToast(activity);
        // The server-supplied respMsg is shown as given, unlike the fixed timeout text above.
        toast.setMessage(result.respMsg).show();
    }

    @Override
    public void onSuccess(TaskResult result) {
        if (null != activity.progressDialog) {
            activity.progressDialog.dismiss();
        }
        Dialog dialog = new Dialog(activity, "提交成功", "");
        dialog.show();
        // Title size and button text are set after show() because this Dialog creates its title
        // and button views when it is first shown.
        dialog.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        ButtonFlat btnPos = dialog.getButtonAccept();
        btnPos.setText("确定");
        btnPos.getTextView().setTextColor(Color.parseColor("#1E212F"));
        // InviteDismissClickListener only dismisses the dialog, so InviteActivity stays open after
        // a successful submission.
        dialog.setOnAcceptButtonClickListener(new InviteDismissClickListener(this, dialog));
    }

    @Override
    public void onReloginRequired(TaskResult result) {
        if (null != activity.progressDialog) {
            activity.progressDialog.dismiss();
        }
        Dialog dialog = new Dialog(activity, "账户登录冲突，请重新登录", "");
        dialog.show();
        dialog.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        ButtonFlat btnPos = dialog.getButtonAccept();
        btnPos.setText("是");
        btnPos.getTextView().setTextColor(Color.parseColor("#1E212F"));
        // The accept handler closes the dialog, opens the login screen and finishes
        // InviteActivity.
        dialog.setOnAcceptButtonClickListener(new InviteReloginClickListener(this, dialog));
    }

}
