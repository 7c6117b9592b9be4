/*
 * Reacts to the order-creation reply of the passive-scan flow by writing back into the
 * PayResultWindow that owns it. Timeout and error end the pending state and show a message.
 * Success needs transId, token and nowPayOrderNo in the extras; it then saves the token in the
 * ConfigStore, records the ids on the window and asks the window's requester for the scan
 * transaction.
 */
package com.bramelio.pospay.view;

import com.bramelio.pospay.app.PosPayApplication;
import com.bramelio.pospay.storage.ConfigStore;
import com.bramelio.pospay.task.handler.BasicResultHandler;
import com.bramelio.pospay.task.result.TaskResult;

import java.util.HashMap;

/**
 * Handles the JPOS101 reply of a passive scan. On success it starts the payment with the
 * returned transaction.
 */
public class PayOrderCallback extends BasicResultHandler {



      /**
       * Shared state with the window: this callback writes transPending, transId and
       * nowPayOrderNo, which the window's big back button and PayQueryCallback read.
       */
      final PayResultWindow window;
public PayOrderCallback(PayResultWindow parentWindow) {
        super();
        window = parentWindow;
        }



        @Override
public void onTimeout(TaskResult result) {
                 window.transPending = false;
                 window.showMessage("生成订单超时");
        }

         @Override
        public void onError(TaskResult result) {

                 window.transPending = false;
                window.showMessage(result.respMsg);
          }

          @Override
         public void onSuccess(TaskResult result) {

            HashMap<String,String> returnValues  = result.extras;

             // Cleared first so that a reply missing any field ends in a non-pending state with
             // the failure message; it is set back to true only when all three keys are present.
             window.transPending = false;

            // All three keys must be present. A reply carrying only transId and token, for
            // example, falls through to the failure message and sends no scan request.
            if (returnValues.containsKey("transId") &&
                      returnValues.containsKey("token")  &&
                      returnValues.containsKey("nowPayOrderNo") )
                  {
                            // The token from the reply replaces the stored one before the scan
                            // request is sent.
                            ConfigStore configStore =  com.prefs.core.PrefsFactory.create(PosPayApplication.getContext(), ConfigStore.class) ;

                            configStore.setToken(returnValues.get("token"));

                            window.transPending = true;

                            window.transId = returnValues.get("transId");

                            window.nowPayOrderNo = returnValues.get("nowPayOrderNo");

                            // Uses the order amount and payment code saved by startPassivityPay.
                            window.payController.requestScanTrans("01",
                                      window.orderAmount,
                                      returnValues.get("transId"),
                                      window.payCode);
                   }
                  else window.showMessage("生成订单失败");

               }}
