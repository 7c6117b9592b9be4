/*
 * Turns the result of a cancel (refund) request into navigation. Each branch first hides the
 * loading dialog if there is one. A timeout only shows a toast and keeps the user on this screen.
 * Error and success both open CancelResultActivity with the amount and date, then finish this
 * activity. Only the error path adds a message. A relogin demand shows a dialog whose accept leads
 * to login through ResultDialogClickListener.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;

import com.gc.materialdesign.widgets.Dialog;
import com.gc.materialdesign.views.ButtonFlat;
import com.bramelio.pospay.task.handler.ExtendedResultHandler;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.entity.event.OrderQueryEvent;
import com.bramelio.pospay.view.ErrorToast;

import java.util.HashMap;

import de.greenrobot.event.EventBus;

class CancelConfirmResultCallback extends ExtendedResultHandler {
    final CancelConfirmActivity activity;

    CancelConfirmResultCallback(CancelConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeout(final TaskResult subject) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        new ErrorToast(activity).setMessage("通讯超时").show();
    }

    @Override
    public void onError(final TaskResult r) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }

        // The message is taken from the extras map under "responseMsg", not from respMsg, and is
        // forwarded unchanged as CANCEL_ERROR_MSG.
        HashMap<String, String> extras = r.extras;
        String errorMsg = extras.get("responseMsg");

        Intent intent = new Intent(activity, CancelResultActivity.class);
        Bundle bundle = new Bundle();
        // When an orderInfo is present, its formatted amount and date are used. Otherwise the
        // separately held cancelAmt and cancelTime are used. Either way, the CANCEL_AMT and
        // CANCEL_DATE keys are always put.
        if (null != activity.orderInfo) {
            bundle.putString("CANCEL_AMT",
                    activity.orderInfo.getMhtOrderAmtFormat());
            bundle.putString("CANCEL_DATE",
                    activity.orderInfo.getTransDateStr());
        } else {
            bundle.putString("CANCEL_AMT", activity.cancelAmt);
            bundle.putString("CANCEL_DATE", activity.cancelTime);
        }
        bundle.putString("CANCEL_ERROR_MSG", errorMsg);

        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onSuccess(final TaskResult r) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }

        // OrderQueryEvent is sent before this activity finishes, and only on success.
        EventBus.getDefault().post(new OrderQueryEvent());

        Intent intent = new Intent(activity, CancelResultActivity.class);
        Bundle bundle = new Bundle();
        // This applies the same amount and date choice as onError. Because no CANCEL_ERROR_MSG key
        // is added, the result screen receives no error text on success.
        if (null != activity.orderInfo) {
            bundle.putString("CANCEL_AMT",
                    activity.orderInfo.getMhtOrderAmtFormat());
            bundle.putString("CANCEL_DATE",
                    activity.orderInfo.getTransDateStr());
        } else {
            bundle.putString("CANCEL_AMT", activity.cancelAmt);
            bundle.putString("CANCEL_DATE", activity.cancelTime);
        }
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onReloginRequired(TaskResult r) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        // Accepting this dialog goes through ResultDialogClickListener, which closes the dialog,
        // opens login and finishes the activity.
        final Dialog dialog = new Dialog(activity, "账户登录冲突，请重新登录", "");
        dialog.show();
        dialog.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        ButtonFlat flat = dialog.getButtonAccept();
        flat.setText("是");
        flat.getTextView().setTextColor(Color.parseColor("#1E212F"));
        dialog.setOnAcceptButtonClickListener(new ResultDialogClickListener(this, dialog));
    }
}
