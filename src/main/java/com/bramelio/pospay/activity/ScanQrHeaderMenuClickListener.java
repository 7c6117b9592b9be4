/*
 * Forwards debounced clicks on the scan screen's header menu button to headerMenuClick.
 * finder.castParam casts the clicked view to ImageButton first, so a view of another type fails at
 * the cast, with doClick and headerMenuClick named in the error.
 */
package com.bramelio.pospay.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class ScanQrHeaderMenuClickListener extends DebouncingOnClickListener {
  final PassivityScanQrActivity$$ViewBinder binder;
  private final PassivityScanQrActivity target;
  private final ButterKnife.Finder finder;

  ScanQrHeaderMenuClickListener(PassivityScanQrActivity$$ViewBinder binder, PassivityScanQrActivity target, ButterKnife.Finder finder) {
    this.binder = binder;
    this.target = target;
    this.finder = finder;
  }

  @Override public void doClick(View p0) {
    target.headerMenuClick((ImageButton) finder.castParam(p0, "doClick", 0, "headerMenuClick", 0));
  }
}
