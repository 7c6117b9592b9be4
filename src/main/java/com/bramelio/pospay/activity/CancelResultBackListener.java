/*
 * Forwards a debounced click on the cancel-result screen's back button to the activity's
 * backBnClickHandler; the clicked view itself is not passed on.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelResultBackListener extends DebouncingOnClickListener {
  final CancelResultActivity$$ViewBinder binder;

  private final CancelResultActivity activity;

  CancelResultBackListener(CancelResultActivity$$ViewBinder binder, CancelResultActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.backBnClickHandler();
  }
}
