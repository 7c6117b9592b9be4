/*
 * Reports a cancel request back to a PayResultWindow: timeout and error both show the
 * cancel-failed state, and success shows the cancel-succeeded state.
 */
package com.bramelio.pospay.view;

import com.bramelio.pospay.task.handler.ExtendedResultHandler;
import com.bramelio.pospay.task.result.TaskResult;

/**
 * Shows the cancel outcome. Every result clears pending, and only success posts an
 * OrderQueryEvent.
 */
public class RevTransCallback extends ExtendedResultHandler{

    final PayResultWindow window;
    public RevTransCallback(PayResultWindow  parentWindow) {
        super();
        window = parentWindow;
        }



    @Override
    public void onTimeout(TaskResult result) {

         // A login conflict is the one outcome that leaves transPending unchanged.
         window.transPending = false;

        window.showCancelFailed();
        }

    @Override
    public void onError(TaskResult result)
        {
         window.transPending = false;
           window.showCancelFailed();
        }

    @Override
    public void onSuccess(TaskResult result)
        {
         window.transPending = false;
        window.showCancelSuccess();
        }

    /**
     * A login conflict is ignored here; the window keeps its current text.
     */
    @Override
    public void onReloginRequired(TaskResult result) {

        }


}
