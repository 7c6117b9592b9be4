/*
 * Forwards a debounced click on the cancel-result support button to the activity's
 * callJiShuSupportBnClickHandler; the clicked view is not passed.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelResultSupportListener extends DebouncingOnClickListener {
  final CancelResultActivity$$ViewBinder binder;

  private final CancelResultActivity activity;

  CancelResultSupportListener(CancelResultActivity$$ViewBinder binder,
      CancelResultActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.callJiShuSupportBnClickHandler();
  }
}
