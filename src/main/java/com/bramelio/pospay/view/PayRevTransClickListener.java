/*
 * Routes a debounced click on the result window's big back button to backShouYinOrRevTransHandler,
 * which either reverses the pending transaction or closes the window.
 */
package com.bramelio.pospay.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayRevTransClickListener extends DebouncingOnClickListener {
  final PayResultWindow$$ViewBinder binder;
  private final PayResultWindow window;

  PayRevTransClickListener(PayResultWindow$$ViewBinder binder,
      PayResultWindow filter) {
    this.binder = binder;
    this.window = filter;
  }

  @Override public void doClick(View p0) {
    window.backShouYinOrRevTransHandler();
  }
}
