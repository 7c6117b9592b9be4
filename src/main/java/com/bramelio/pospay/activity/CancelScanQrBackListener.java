/*
 * Forwards a debounced click on the cancel scan-QR header back button to the activity's
 * cancelScanQrHeaderBackBnClick; the clicked view is ignored.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelScanQrBackListener extends DebouncingOnClickListener {
  final CancelScanQrActivity$$ViewBinder binder;

  private final CancelScanQrActivity activity;

  CancelScanQrBackListener(CancelScanQrActivity$$ViewBinder binder, CancelScanQrActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.cancelScanQrHeaderBackBnClick();
  }
}
