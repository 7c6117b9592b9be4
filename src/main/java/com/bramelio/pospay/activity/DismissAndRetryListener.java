/*
 * Dialog button handler for the scan screen. It closes its dialog first and only then asks
 * ScanQrActivity to retry.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import com.gc.materialdesign.widgets.Dialog;

class DismissAndRetryListener implements View.OnClickListener {
    final ScanQrActivity activity;
    private final Dialog dialog;

    DismissAndRetryListener(ScanQrActivity scanQrActivity, Dialog dialog) {
        this.activity = scanQrActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.retry();
    }
}
