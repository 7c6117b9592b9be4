/*
 * Handles the outcome of the cancel-trade request for CancelTradeActivity. Each of the four
 * callbacks first dismisses the activity's loadingDialog when it is set. Timeouts and errors show
 * an ErrorToast and leave the screen open. On success the handler looks for a cancelToken in the
 * result extras, opens the screen that matches activity.cancelWay and then finishes the
 * cancel-trade screen. A relogin result shows a dialog whose accept button leads to
 * UserLoginActivity through CancelTradeConflictDialogClick.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;

import shared.lib.common.core.util.StringUtil;
import com.gc.materialdesign.widgets.Dialog;
import com.gc.materialdesign.views.ButtonFlat;
import com.bramelio.pospay.task.handler.ExtendedResultHandler;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.view.ErrorToast;

import java.util.HashMap;

class CancelTradeCallback extends ExtendedResultHandler {
    final CancelTradeActivity activity;

    CancelTradeCallback(CancelTradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeout(TaskResult taskResult) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        // Timeouts show a fixed message; nothing is taken from taskResult.
        new ErrorToast(activity)
                .setMessage("通讯超时").show();
    }

    @Override
    public void onError(TaskResult taskResult) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        // Errors show taskResult.respMsg as it is.
        new ErrorToast(activity)
                .setMessage(taskResult.respMsg).show();
    }

    @Override
    public void onSuccess(TaskResult taskResult) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        HashMap<String, String> respData = taskResult.extras;
        // For example, cancelWay "byqr" with a cancelToken entry opens CancelScanQrActivity, which
        // receives the token under the key CANCELTOKEN.
        if (respData.containsKey("cancelToken")) {
            // Open the screen matching the chosen cancel way, passing the token on
            if (StringUtil.equals("byqr", activity.cancelWay)) {
                Intent intent = new Intent(activity, CancelScanQrActivity.class);
                // The token goes into the activity's shared intentExtras bundle before putExtras
                // copies that bundle into the intent. The new screen therefore receives
                // CANCELTOKEN along with any other entries the bundle holds.
                activity.intentExtras.putString("CANCELTOKEN", respData.get("cancelToken"));
                intent.putExtras(activity.intentExtras);
                activity.startActivity(intent);
            }
            if (StringUtil.equals("bycode", activity.cancelWay)) {
                Intent intent = new Intent(activity, CancelByCodeActivity.class);
                activity.intentExtras.putString("CANCELTOKEN", respData.get("cancelToken"));
                intent.putExtras(activity.intentExtras);
                activity.startActivity(intent);
            }
            if (StringUtil.equals("byclick", activity.cancelWay)) {
                Intent intent = new Intent(activity, CancelConfirmActivity.class);
                activity.intentExtras.putString("CANCELTOKEN", respData.get("cancelToken"));
                intent.putExtras(activity.intentExtras);
                activity.startActivity(intent);
            }
            // The three checks are independent. If cancelWay is none of byqr, bycode or byclick,
            // no screen starts, but this screen still closes.
            activity.finish();
        } else {
            // Without a token, the loading dialog is already gone and the screen stays open,
            // showing only this toast.
            new ErrorToast(activity).setMessage("未收到撤销令牌").show();
        }
    }

    @Override
    public void onReloginRequired(TaskResult taskResult) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        Dialog dialog = new Dialog(activity, "账户登录冲突，请重新登录", "");
        dialog.show();
        // The title size and button styling are applied after show() has been called on the
        // dialog.
        dialog.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        ButtonFlat btnConfirm = dialog.getButtonAccept();
        btnConfirm.setText("是");
        btnConfirm.getTextView().setTextColor(Color.parseColor("#1E212F"));
        dialog.setOnAcceptButtonClickListener(new CancelTradeConflictDialogClick(this,dialog));
    }
}
