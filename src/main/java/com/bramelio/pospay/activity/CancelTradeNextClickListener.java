/*
 * Routes clicks on the cancel screen's next button to cancelTradeNextBnClickHandler on the target
 * activity, ignoring the tapped view; the debouncing base drops repeat taps that arrive before it
 * re-enables itself.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelTradeNextClickListener extends DebouncingOnClickListener {
  final CancelByCodeActivity$$ViewBinder binder;
  private final CancelByCodeActivity target;

  CancelTradeNextClickListener(CancelByCodeActivity$$ViewBinder binder, CancelByCodeActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View p0) {
    target.cancelTradeNextBnClickHandler();
  }
}
