/*
 * Sends debounced clicks on the scan screen's Alipay option to alipayBnClick. finder.castParam
 * casts the clicked view to PercentLinearLayout, the type that handler takes, so a view of another
 * type fails at the cast, with both method names in the error.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bramelio.pospay.library.percent.PercentLinearLayout;

class ScanQrAlipayClickListener extends DebouncingOnClickListener {
  final PassivityScanQrActivity$$ViewBinder binder;
  private final PassivityScanQrActivity target;
  private final ButterKnife.Finder finder;

  ScanQrAlipayClickListener(PassivityScanQrActivity$$ViewBinder binder, PassivityScanQrActivity target, ButterKnife.Finder finder) {
    this.binder = binder;
    this.target = target;
    this.finder = finder;
  }

  @Override public void doClick(View p0) {
    target.alipayBnClick((PercentLinearLayout) finder.castParam(p0, "doClick", 0, "alipayBnClick", 0));
  }
}
