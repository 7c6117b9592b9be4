/*
 * Forwards a debounced click on the cancel-trade support button to the activity's
 * cancelTradeSaleSupportBnClick; the clicked view is not passed on.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelTradeSupportListener extends DebouncingOnClickListener {
  final CancelTradeActivity$$ViewBinder binder;

  private final CancelTradeActivity activity;

  CancelTradeSupportListener(CancelTradeActivity$$ViewBinder binder, CancelTradeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.cancelTradeSaleSupportBnClick();
  }
}
