/*
 * Another digit-key listener of the same shape: the Finder casts the clicked View to Button,
 * naming doClick and keyBoardDigitBnClick on failure, and the fragment's keyBoardDigitBnClick
 * receives it.
 */
package com.bramelio.pospay.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class DigitKeyClickListenerSecond extends DebouncingOnClickListener {
  final ShouYinItemFragment$$ViewBinder binder;

  private final ShouYinItemFragment target;

  private final ButterKnife.Finder finder;

  DigitKeyClickListenerSecond(ShouYinItemFragment$$ViewBinder binder, ShouYinItemFragment target, ButterKnife.Finder finder) {
    this.binder = binder;
    this.target = target;
    this.finder = finder;
  }

  @Override
  public void doClick(View p0) {
    target.keyBoardDigitBnClick(finder.<Button>castParam(p0, "doClick", 0, "keyBoardDigitBnClick", 0));
  }
}
