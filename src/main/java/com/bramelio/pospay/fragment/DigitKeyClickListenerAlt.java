/*
 * Routes debounced digit-key clicks to keyBoardDigitBnClick, first casting the clicked View to
 * Button through the Finder, which reports doClick and keyBoardDigitBnClick by name if the view is
 * not a Button.
 */
package com.bramelio.pospay.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class DigitKeyClickListenerAlt extends DebouncingOnClickListener {
  final ShouYinItemFragment$$ViewBinder binder;

  private final ShouYinItemFragment target;

  private final ButterKnife.Finder finder;

  DigitKeyClickListenerAlt(ShouYinItemFragment$$ViewBinder binder, ShouYinItemFragment target, ButterKnife.Finder finder) {
    this.binder = binder;
    this.target = target;
    this.finder = finder;
  }

  @Override
  public void doClick(View p0) {
    target.keyBoardDigitBnClick(finder.<Button>castParam(p0, "doClick", 0, "keyBoardDigitBnClick", 0));
  }
}
