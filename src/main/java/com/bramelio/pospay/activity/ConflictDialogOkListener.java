/*
 * Accept handler for PassivityScanQrCallback's login-conflict dialog. It dismisses the dialog,
 * opens UserLoginActivity and finishes the passive-scan screen, so pressing back from login does
 * not return to it. The screen is reached through the callback's activity field.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;
import android.view.View;

import com.gc.materialdesign.widgets.Dialog;

class ConflictDialogOkListener implements View.OnClickListener {
    final PassivityScanQrCallback callback;
    private final Dialog dialog;

    ConflictDialogOkListener(PassivityScanQrCallback passivityScanQrCallback, Dialog dialog) {
        this.callback = passivityScanQrCallback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.callback.activity.startActivity(new Intent(this.callback.activity, UserLoginActivity.class));
        this.callback.activity.finish();
    }
}
