/*
 * Routes debounced taps on PassivityScanQrActivity's query-result button to
 * queryTransResultBnClickHandler. Repeat taps that arrive before the listener re-enables itself
 * are dropped, so a quick double tap is handled once.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanQrQueryResultClickListener extends DebouncingOnClickListener {
  final PassivityScanQrActivity$$ViewBinder binder;
  private final PassivityScanQrActivity target;

  ScanQrQueryResultClickListener(PassivityScanQrActivity$$ViewBinder binder, PassivityScanQrActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View p0) {
    target.queryTransResultBnClickHandler();
  }
}
