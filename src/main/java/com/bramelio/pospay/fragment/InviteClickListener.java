/*
 * Debounced click listener that MyShopItemFragment$$ViewBinder attaches to rl_invite; each
 * accepted click calls inviteBtnClick and ignores the clicked view.
 */
package com.bramelio.pospay.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InviteClickListener extends DebouncingOnClickListener {
  final MyShopItemFragment$$ViewBinder binder;

  private final MyShopItemFragment target;

  InviteClickListener(MyShopItemFragment$$ViewBinder binder, MyShopItemFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.inviteBtnClick();
  }
}
