/*
 * Handles the order-creation result for a PayResultWindow. Every outcome first clears the window's
 * transPending. Timeout and error then show a message, and success hands transInfo to the window's
 * payController. A login conflict replaces the window with a dialog on its activity.
 */
package com.bramelio.pospay.view;

import android.graphics.Color;
import android.util.TypedValue;

import com.gc.materialdesign.widgets.Dialog;
import com.gc.materialdesign.views.ButtonFlat;
import com.bramelio.pospay.task.handler.ExtendedResultHandler;
import com.bramelio.pospay.task.result.TaskResult;

import java.util.HashMap;

/**
 * Passes the returned transInfo to the controller. On a login conflict it closes the window and
 * offers a re-login.
 */
public class JposOrderInitCallback extends ExtendedResultHandler {



    final PayResultWindow window;
public JposOrderInitCallback(PayResultWindow parentWindow) {
        super();
        window = parentWindow;
        }



@Override
public void onTimeout(TaskResult result) {
         window.transPending  = false;
         // Timeout shows a fixed text; onError shows the result's respMsg instead.
         window.showMessage("生成订单超时");
        }

@Override
public void onError(TaskResult result) {

        window.transPending  = false;
        window.showMessage(result.respMsg);
        }
     @Override
     public void onSuccess(TaskResult result) {
        // Pending is cleared on every outcome, so the big back button no longer reverses after
        // this callback.
        window.transPending = false;
        HashMap<String,String> returnValues  = result.extras;
        // A success without transInfo counts as a failure, and the controller is not called.
        if (returnValues.containsKey("transInfo")) {
                 window.payController.requestBramelioOrderInit(returnValues.get("transInfo"));
        } else {
                 window.showMessage("订单生成失败");
         }

        }


        @Override
        public void onReloginRequired(TaskResult result) {

                 // Dismissing first runs the dismiss listener and unbinds the views. The dialog is
                 // then built on the activity, not the window.
                 window.dismiss();
            Dialog materialDialog =  new Dialog(window.activity ,
                 "账户登录冲突，请重新登录","");
         materialDialog.show();
         // The title is set to 18 sp, and the accept button gets its own text and colour; the
         // dialog's message is empty.
         materialDialog.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

         ButtonFlat acceptButton = materialDialog.getButtonAccept();
         acceptButton.setText("是");
         acceptButton.getTextView().setTextColor(Color.parseColor("#1E212F"));

        // The click listener dismisses the dialog, opens the login screen and finishes the
        // activity.
        materialDialog.setOnAcceptButtonClickListener(new ConflictLoginClickListener(this,materialDialog));

        }

}
