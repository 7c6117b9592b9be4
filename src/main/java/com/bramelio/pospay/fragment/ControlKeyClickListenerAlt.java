/*
 * Same role as ControlKeyClickListener: debounced clicks from a bound control key reach the
 * fragment's keyBoardControlBnClick together with the clicked view.
 */
package com.bramelio.pospay.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ControlKeyClickListenerAlt extends DebouncingOnClickListener {
  final ShouYinItemFragment$$ViewBinder binder;

  private final ShouYinItemFragment target;

  ControlKeyClickListenerAlt(ShouYinItemFragment$$ViewBinder binder, ShouYinItemFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.keyBoardControlBnClick(p0);
  }
}
