/*
 * Dialog button handler for the cancel-by-code screen. It cancels all pending requests on the
 * activity's requester, closes the dialog, then finishes the activity.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import com.gc.materialdesign.widgets.Dialog;

class CancelConfirmListener implements View.OnClickListener {
    final CancelByCodeActivity activity;
    private final Dialog dialog;

    CancelConfirmListener(CancelByCodeActivity cancelByCodeActivity, Dialog dialog) {
        this.activity = cancelByCodeActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.requester.cancelAll();
        this.dialog.dismiss();
        this.activity.finish();
    }
}
