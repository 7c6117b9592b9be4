package com.bramelio.pospay.activity;

import android.content.Intent;
import android.view.View;

import com.gc.materialdesign.b.a_2;

/**
 * Confirm button of the scan screen's conflict dialog. It closes the dialog, opens login and
 * finishes the scan activity so Back cannot return.
 */
class ScanQrConflictListener implements View.OnClickListener {
    final ScanQrCallback callback;
    private final a_2 dialog;

    ScanQrConflictListener(ScanQrCallback scanQrCallback, a_2 dialog) {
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
