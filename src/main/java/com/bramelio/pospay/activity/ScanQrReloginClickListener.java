/*
 * Accept-button listener for ScanQrTransInfoCallback's login-conflict dialog. It dismisses the
 * dialog, starts UserLoginActivity and finishes PassivityScanQrActivity, so Back cannot return to
 * the scan screen.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;
import android.view.View;

import com.gc.materialdesign.widgets.Dialog;

class ScanQrReloginClickListener implements View.OnClickListener {

    private final Dialog dialog;
    final ScanQrTransInfoCallback owner;

    ScanQrReloginClickListener(ScanQrTransInfoCallback callback, Dialog dialog) {
        this.owner = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.activity.startActivity(new Intent(owner.activity, UserLoginActivity.class));
        owner.activity.finish();
    }

}
