/*
 * Digit-key click listener built by ShouYinItemFragment$$ViewBinder: doClick uses the Finder to
 * cast the clicked View to Button, and the method names passed in appear in the error if the cast
 * fails, then calls keyBoardDigitBnClick.
 */
package com.bramelio.pospay.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class DigitKeyClickListener extends DebouncingOnClickListener {
  final ShouYinItemFragment$$ViewBinder binder;

  private final ShouYinItemFragment target;

  private final ButterKnife.Finder finder;

  DigitKeyClickListener(ShouYinItemFragment$$ViewBinder binder, ShouYinItemFragment target, ButterKnife.Finder finder) {
    this.binder = binder;
    this.target = target;
    this.finder = finder;
  }

  @Override
  public void doClick(View p0) {
    target.keyBoardDigitBnClick(finder.<Button>castParam(p0, "doClick", 0, "keyBoardDigitBnClick", 0));
  }
}
