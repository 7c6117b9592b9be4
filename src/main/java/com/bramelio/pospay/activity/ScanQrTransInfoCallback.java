/*
 * Handles a reply for PassivityScanQrActivity and starts the next request from it. Every outcome
 * first dismisses loadingDialog if present. Timeout and error show an ErrorToast, and a login
 * conflict shows a dialog whose accept button leads to UserLoginActivity through
 * ScanQrReloginClickListener. On success the transInfo value is passed on to scanPresenter, so the
 * order flow continues only when that key is present.
 */
package com.bramelio.pospay.activity;

import android.graphics.Color;
import android.util.TypedValue;

import com.gc.materialdesign.widgets.Dialog;
import com.gc.materialdesign.views.ButtonFlat;
import com.bramelio.pospay.task.handler.ExtendedResultHandler;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.view.ErrorToast;

import java.util.HashMap;

/**
 * Handles the JPOS_ORDER_INIT result. On success it requests the passive order init with
 * transInfo.
 */
class ScanQrTransInfoCallback extends ExtendedResultHandler {

    final PassivityScanQrActivity activity;

    ScanQrTransInfoCallback(PassivityScanQrActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onTimeout(TaskResult result) {
        if (null != activity.loadingDialog) {
            activity.loadingDialog.dismiss();
        }
        ErrorToast toast = new ErrorToast(activity);
        toast.setMessage("通讯超时").show();
    }

    @Override
    public void onError(TaskResult result) {
        if (null != activity.loadingDialog) {
            activity.loadingDialog.dismiss();
        }
        ErrorToast toast = new ErrorToast(activity);
        toast.setMessage(result.respMsg).show();
    }

    @Override
    public void onSuccess(TaskResult result) {
        if (null != activity.loadingDialog) {
            activity.loadingDialog.dismiss();
        }
        HashMap<String, String> body = result.extras;
        // Only the presence of transInfo is checked; its value is forwarded unchecked, and extras
        // must be non-null for this check to run.
        if (body.containsKey("transInfo")) {
            activity.scanPresenter.requestPassivityOrderInit(body.get("transInfo"));
        } else {
            // Without transInfo the flow stops here with a toast, and no further request is made.
            ErrorToast toast = new ErrorToast(activity);
            toast.setMessage("未见必须数据").show();
        }


    }

    @Override
    public void onReloginRequired(TaskResult result) {
        if (null != activity.loadingDialog) {
            activity.loadingDialog.dismiss();
        }
        Dialog dialog = new Dialog(activity, "账户登录冲突，请重新登录", "");
        dialog.show();
        dialog.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        ButtonFlat btnPos = dialog.getButtonAccept();
        btnPos.setText("是");
        btnPos.getTextView().setTextColor(Color.parseColor("#1E212F"));
        // The listener dismisses this dialog, opens the login screen and finishes the scan
        // activity.
        dialog.setOnAcceptButtonClickListener(new ScanQrReloginClickListener(this, dialog));
    }
}
