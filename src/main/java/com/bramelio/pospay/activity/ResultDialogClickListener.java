/*
 * Accept handler for the relogin dialog raised by CancelConfirmResultCallback. It closes the
 * dialog first, then opens the login screen and finishes the cancel-confirm activity, so back
 * navigation cannot return to it.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;
import android.view.View;

import com.gc.materialdesign.widgets.Dialog;

class ResultDialogClickListener implements View.OnClickListener {
    final CancelConfirmResultCallback outer;
    private final Dialog dialog;

    ResultDialogClickListener(CancelConfirmResultCallback outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(outer.activity, UserLoginActivity.class);
        outer.activity.startActivity(intent);
        outer.activity.finish();
    }
}
