/*
 * Handles replies to the scan-result query of a PayResultWindow and keeps polling while the
 * payment is unresolved. Timeout and wait replies both issue a new query and store its task id in
 * queryTaskId, so the big back button cancels the latest one; error and success end the pending
 * state. For passive scans, success also makes a follow-up request, and a relogin-required reply
 * closes the window and offers a dialog that returns to the login screen.
 */
package com.bramelio.pospay.view;

import android.graphics.Color;
import android.util.TypedValue;

import com.gc.materialdesign.widgets.Dialog;
import com.gc.materialdesign.views.ButtonFlat;
import com.bramelio.pospay.task.handler.ExtendedResultHandler;
import com.bramelio.pospay.task.result.TaskResult;

import java.util.HashMap;

public class PayQueryCallback extends ExtendedResultHandler{

   final PayResultWindow window;
   public PayQueryCallback(PayResultWindow parentWindow) {
        super();
        window = parentWindow;
        }

     //超时后重新查询交易结果
     @Override
     public void onTimeout(TaskResult result) {
        // Each timeout issues another query with the stored transId, so polling continues until a
        // non-timeout reply arrives or the query is cancelled.
        window.transPending = true;
        window.queryTaskId =  window.payController.requestScanResult(window.transId);
        }

        @Override
public void onError(TaskResult result) {
            window.transPending = false;
            window.showMessage(result
                 .respMsg);
        }

     @Override
     public void onSuccess(TaskResult result) {
         window.transPending = false;
         window.showPaySuccess();

         // Only the passive flow, which sets passivityScan and nowPayOrderNo, makes this follow-up
         // request with status "00"; startPay clears passivityScan.
         if (window.passivityScan)
            window.payController.requestNotifyBramelio(window.transId,
                 window.nowPayOrderNo, "00");
        }

         @Override
        public void onReloginRequired(TaskResult result) {

           // Dismissing first runs PayResultDismissListener, which also cancels all of the
           // window's pending requests before the dialog appears.
           window.dismiss();

           Dialog materialDialog =  new Dialog(window.activity,
                 "账户登录冲突，请重新登录","");
           materialDialog.show();
           materialDialog.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

         ButtonFlat acceptButton = materialDialog.getButtonAccept();
        acceptButton.setText("是");
        acceptButton.getTextView().setTextColor(Color.parseColor("#1E212F"));

        materialDialog.setOnAcceptButtonClickListener(new QueryConflictLoginClickListener(this,materialDialog));

        }


@Override
public void onWait(TaskResult result)
        {
                 // The payment is still pending, so polling continues with the returned transId,
                 // whose query the back button can cancel. That transId also enables reversal.
                 window.transPending  =  true;
                 HashMap<String,String> returnValues   =  result.extras;
                // Without a transId the poll cannot continue, so the pending state is dropped and
                // a message is shown instead.
                if (returnValues.containsKey("transId")) {
                window.transId   = returnValues.get("transId");
                         window.queryTaskId = window.payController.requestScanResult(returnValues.get("transId"));
        } else {
                window.transPending = false;
                window.showMessage("未收到交易号");
        }

        }



        }
