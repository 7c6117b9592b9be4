/*
 * Handles the order lookup result for the code scanned on the cancel scan-QR screen. Each outcome
 * first dismisses the loading dialog when one exists. On success it expects an orderJson extra; if
 * that extra is present, it passes it with the activity's cancelToken and scanCode to the
 * cancel-confirm screen and finishes. If the extra is missing, a toast reports that no order was
 * found. Timeout and error only show a toast, and a relogin result opens a dialog that navigates
 * to login.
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

class CancelScanQrOrderCallback extends ExtendedResultHandler {
    final CancelScanQrActivity activity;

    CancelScanQrOrderCallback(CancelScanQrActivity activity) {
        this.activity = activity;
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
    public void onSuccess(TaskResult result) {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }

        // extras is read without a null check, so a success result must carry a non-null map.
        HashMap<String, String> extras = result.extras;
        if (extras.containsKey("orderJson")) {
            String orderJson = extras.get("orderJson");
            Intent intent = new Intent(this.activity, CancelConfirmActivity.class);
            Bundle bundle = new Bundle();
            // The confirm screen receives these three values under these exact keys; renaming a
            // key here means changing its reader too.
            bundle.putString("CANCELTOKEN", this.activity.cancelToken);
            bundle.putString("TRANS_INFO", orderJson);
            bundle.putString("REFUNDCODE", this.activity.scanCode);
            intent.putExtras(bundle);
            this.activity.startActivity(intent);
            this.activity.finish();
        } else {
            // The activity is not finished in this branch, so the scan screen stays open.
            new ErrorToast(this.activity).setMessage("未发现订单信息").show();

        }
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

        dialog.setOnAcceptButtonClickListener(new CancelScanQrOrderLoginListener(this, dialog));
    }
}
