/*
 * Forwards a debounced click on the cancel-trade next button to the activity's
 * cancelTradeNextClickHandler; the clicked view is not passed on.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelTradeNextListener extends DebouncingOnClickListener {
  final CancelTradeActivity$$ViewBinder binder;

  private final CancelTradeActivity activity;

  CancelTradeNextListener(CancelTradeActivity$$ViewBinder binder, CancelTradeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.cancelTradeNextClickHandler();
  }
}
