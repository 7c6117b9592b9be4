/*
 * Routes a debounced click on the result window's small back button to
 * PayResultWindow.backShouYinHandler, which dismisses the window; the binder reference is kept but
 * unused here.
 */
package com.bramelio.pospay.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayBackClickListener extends DebouncingOnClickListener {
  final PayResultWindow$$ViewBinder binder;
  private final PayResultWindow window;

  PayBackClickListener(PayResultWindow$$ViewBinder binder,
      PayResultWindow filter) {
    this.binder = binder;
    this.window = filter;
  }

  @Override public void doClick(View p0) {
    window.backShouYinHandler();
  }
}
