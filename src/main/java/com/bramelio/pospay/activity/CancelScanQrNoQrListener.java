/*
 * Forwards a debounced click on the cancel scan-QR "no QR" button to the activity's noQrBnClick;
 * the clicked view is not passed.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelScanQrNoQrListener extends DebouncingOnClickListener {
  final CancelScanQrActivity$$ViewBinder binder;

  private final CancelScanQrActivity activity;

  CancelScanQrNoQrListener(CancelScanQrActivity$$ViewBinder binder, CancelScanQrActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.noQrBnClick();
  }
}
