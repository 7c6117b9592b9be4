/*
 * Click listener built by ShouYinItemFragment$$ViewBinder; each click that
 * DebouncingOnClickListener lets through is passed, with the clicked view, to
 * keyBoardControlBnClick.
 */
package com.bramelio.pospay.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ControlKeyClickListener extends DebouncingOnClickListener {
  final ShouYinItemFragment$$ViewBinder binder;

  private final ShouYinItemFragment target;

  ControlKeyClickListener(ShouYinItemFragment$$ViewBinder binder, ShouYinItemFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.keyBoardControlBnClick(p0);
  }
}
