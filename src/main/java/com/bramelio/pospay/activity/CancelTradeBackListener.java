/*
 * Forwards a debounced click on the cancel-trade back button to the activity's backBnClickHandler;
 * the clicked view is not passed on.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelTradeBackListener extends DebouncingOnClickListener {
  final CancelTradeActivity$$ViewBinder binder;

  private final CancelTradeActivity activity;

  CancelTradeBackListener(CancelTradeActivity$$ViewBinder binder, CancelTradeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.backBnClickHandler();
  }
}
