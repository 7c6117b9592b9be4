/*
 * Sends a debounced click on the scan screen's back button to ScanQrActivity.backBnClickHandler.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final ScanQrActivity$$ViewBinder binder;
    private final ScanQrActivity activity;

    BackClickListener(ScanQrActivity$$ViewBinder scanQrActivity_$$ViewBinder, ScanQrActivity scanQrActivity) {
        this.binder = scanQrActivity_$$ViewBinder;
        this.activity = scanQrActivity;
    }

    /**
     * The debouncing base class ignores repeat clicks for a short while, so a fast double tap runs
     * the back handler once.
     */
    @Override
    public void doClick(View view) {
        this.activity.backBnClickHandler();
    }
}
