/*
 * Routes a payment task's outcome into PayResultWindow. The timeout, error, success and wait
 * callbacks write the window's shared transPending flag, and only onWait sets it true. onWait
 * stores the transId and asks the window's payController for that transaction's scan result.
 * onSuccess records the transId, sets the channel label and shows the success view. Failures and
 * missing keys show a message instead.
 */
package com.bramelio.pospay.view;

import android.graphics.Color;
import android.util.TypedValue;

import com.gc.materialdesign.widgets.Dialog;
import com.gc.materialdesign.views.ButtonFlat;

import com.bramelio.pospay.task.handler.ExtendedResultHandler;
import com.bramelio.pospay.task.result.TaskResult;

import java.util.HashMap;

import shared.lib.common.core.util.StringUtil;

public class PayResultHandler extends ExtendedResultHandler {

    final PayResultWindow window;

    public PayResultHandler(PayResultWindow window) {
        this.window = window;
    }

    @Override
    public void onTimeout(TaskResult result) {
        window.transPending = false;
        window.showMessage("交易超时");
    }

    @Override
    public void onError(TaskResult result) {
        window.transPending = false;
        window.showMessage(result.respMsg);
    }

    @Override
    public void onSuccess(TaskResult result) {
        window.transPending = false;
        HashMap<String, String> payResult = result.extras;
        // Both keys are required; if either is missing, no label or transId is written and only a
        // message is shown.
        if (payResult.containsKey("payChannelType") && payResult.containsKey("transId")) {
            String channel = payResult.get("payChannelType");
            // Channel codes 1 to 4 each set a fixed label, and any other code leaves the label
            // unchanged but still counts as success; each branch checks for a null label view.
            if (StringUtil.equals("1", channel)) {
                if (window.pay_type_text_show != null) {
                    window.pay_type_text_show.setText("支付宝扫码");
                }
            }
            if (StringUtil.equals("2", channel)) {
                if (window.pay_type_text_show != null) {
                    window.pay_type_text_show.setText("微信扫码");
                }
            }
            if (StringUtil.equals("3", channel)) {
                if (window.pay_type_text_show != null) {
                    window.pay_type_text_show.setText("百度支付");
                }
            }
            if (StringUtil.equals("4", channel)) {
                if (window.pay_type_text_show != null) {
                    window.pay_type_text_show.setText("QQ扫码");
                }
            }
            window.transId = payResult.get("transId");
            window.showPaySuccess();
        } else {
            window.showMessage("未获取到渠道号");
        }
    }

    @Override
    public void onReloginRequired(TaskResult result) {
        // The result window closes before the conflict dialog appears.
        window.dismiss();
        Dialog dialog = new Dialog(window.activity, "账户登录冲突，请重新登录", "");
        dialog.show();
        dialog.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        ButtonFlat btn = dialog.getButtonAccept();
        btn.setText("是");
        btn.getTextView().setTextColor(Color.parseColor("#1E212F"));
        dialog.setOnAcceptButtonClickListener(new LoginConflictClickListener(this, dialog));
    }

    @Override
    public void onWait(TaskResult result) {
        window.transPending = true;
        HashMap<String, String> payResult = result.extras;
        if (payResult.containsKey("transId")) {
            window.transId = payResult.get("transId");
            // transPending stays true until a later timeout, error or success callback on this
            // handler clears it.
            window.payController.requestScanResult(payResult.get("transId"));
        } else {
            window.showMessage("未获取到交易号");
        }
    }
}
