/*
 * Forwards a debounced header-menu click to the activity's headerMenuClick, passing the clicked
 * view as an ImageButton.
 */
package com.bramelio.pospay.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class CancelTradeHeaderMenuListener extends DebouncingOnClickListener {
  final CancelTradeActivity$$ViewBinder binder;

  private final CancelTradeActivity activity;

  private final ButterKnife.Finder finder;

  CancelTradeHeaderMenuListener(CancelTradeActivity$$ViewBinder binder,
      CancelTradeActivity activity, ButterKnife.Finder finder) {
    this.binder = binder;
    this.activity = activity;
    this.finder = finder;
  }

  @Override public void doClick(View view) {
    // castParam casts the view. The method names and indexes only label the exception ButterKnife
    // throws when the view is not an ImageButton.
    activity.headerMenuClick(finder.<ImageButton>castParam(view, "doClick", 0, "headerMenuClick", 0));
  }
}
