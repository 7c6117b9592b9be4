/*
 * Accept handler for ScanQrCallback's login-conflict dialog. It dismisses the dialog, starts
 * UserLoginActivity and finishes the scan screen, which it reaches through the callback's activity
 * field.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;
import android.view.View;

import com.gc.materialdesign.widgets.Dialog;

class ScanQrConflictListener implements View.OnClickListener {
    final ScanQrCallback callback;
    private final Dialog dialog;

    ScanQrConflictListener(ScanQrCallback scanQrCallback, Dialog dialog) {
        this.callback = scanQrCallback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.callback.activity.startActivity(new Intent(this.callback.activity, UserLoginActivity.class));
        this.callback.activity.finish();
    }
}
