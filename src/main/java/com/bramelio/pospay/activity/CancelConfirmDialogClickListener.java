/*
 * Accept-button handler of the cancel confirmation dialog. It asks the activity's controller for a
 * scan cancel, then closes the dialog.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import com.gc.materialdesign.widgets.Dialog;

class CancelConfirmDialogClickListener implements View.OnClickListener {
    final CancelConfirmActivity activity;
    private final Dialog dialog;

    CancelConfirmDialogClickListener(CancelConfirmActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The token, order number and refund code are read from the activity when the user taps,
        // not when the dialog is built.
        activity.controller.requestScanCancel(
                activity.cancelToken, activity.orderNo, activity.refundCode);
        dialog.dismiss();
    }
}
