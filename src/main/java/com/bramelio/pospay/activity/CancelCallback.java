/*
 * Handles the outcome of a task started from CancelByCodeActivity. Every outcome first dismisses
 * the activity's loading dialog if one exists. Timeouts and errors then show a toast and leave the
 * screen open. A relogin demand shows a one-button dialog that leads to the login screen. A
 * success passes the order data, the activity's cancel token and the typed refund code on to
 * CancelConfirmActivity. The callback reads activity fields directly, so those fields must be set
 * before the task reports back.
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
import com.bramelio.pospay.view.ErrorToast;

import java.util.HashMap;

class CancelCallback extends ExtendedResultHandler {
    final CancelByCodeActivity activity;

    CancelCallback(CancelByCodeActivity cancelByCodeActivity) {
        this.activity = cancelByCodeActivity;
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
        // The toast text is whatever respMsg the task result carries, shown unchanged.
        new ErrorToast(this.activity).setMessage(taskResult.respMsg).show();
    }

    @Override
    public void onSuccess(TaskResult taskResult) {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        HashMap<String, String> hashMap = taskResult.extras;
        // Without an orderJson entry there is nothing to confirm, so the activity stays open and
        // an error toast is shown instead.
        if (hashMap.containsKey("orderJson")) {
            String str = hashMap.get("orderJson");
            Intent intent = new Intent(this.activity, CancelConfirmActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("CANCELTOKEN", this.activity.cancelToken);
            bundle.putString("TRANS_INFO", str);
            // The refund code is read from the edit field when the result arrives, so any edit
            // made while the request ran is what gets passed on.
            bundle.putString("REFUNDCODE", this.activity.mhtrefundno_edit.getText().toString());
            intent.putExtras(bundle);
            this.activity.startActivity(intent);
            // Finishing removes the cancel-by-code screen from the back stack, so pressing back on
            // the confirm screen does not return here.
            this.activity.finish();
            return;
        }
        new ErrorToast(this.activity).setMessage("未发现订单信息").show();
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
        // Accepting goes through CancelLoginListener, which opens the login screen and finishes
        // this one.
        dialog.setOnAcceptButtonClickListener(new CancelLoginListener(this, dialog));
    }
}
