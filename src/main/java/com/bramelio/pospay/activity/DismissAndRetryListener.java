package com.bramelio.pospay.activity;

import android.view.View;

import com.gc.materialdesign.b.a_2;

class DismissAndRetryListener implements View.OnClickListener {
    final ScanQrActivity activity;
    private final a_2 dialog;

    DismissAndRetryListener(ScanQrActivity scanQrActivity, a_2 dialog) {
        this.activity = scanQrActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed first, and then the scan activity retries.
        this.dialog.dismiss();
        this.activity.retry();
    }
}
