/*
 * ButterKnife binder for PaySelectMenu. It finds the scan-pay area, the back button and the
 * passive-scan area, stores them in the menu's fields and gives each an anonymous debounced
 * listener that calls the matching handler. unbind nulls the three fields but leaves the listeners
 * on the views.
 */
package com.bramelio.pospay.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.bramelio.pospay.R;

public class PaySelectMenu$$ViewBinder<T extends PaySelectMenu> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scanpay_lout, "field 'scanpay_lout' and method 'scanPayClickHandler'");
    target.scanpay_lout = finder.castView(view, R.id.scanpay_lout, "field 'scanpay_lout'");
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself on
    // the next main-thread pass, so a quick double tap calls the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.scanPayClickHandler();
        }
      });
    view = finder.findRequiredView(source, R.id.selectpay_back_bn, "field 'selectpay_back_bn' and method 'backShouYinHandler'");
    target.selectpay_back_bn = finder.castView(view, R.id.selectpay_back_bn, "field 'selectpay_back_bn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.backShouYinHandler();
        }
      });
    // The passive-scan area is bound last; a layout missing any of the three ids makes
    // findRequiredView fail with its description.
    view = finder.findRequiredView(source, R.id.passivityscanpay_lout, "field 'passivityscanpay_lout' and method 'passivityScanPayClickHandler'");
    target.passivityscanpay_lout = finder.castView(view, R.id.passivityscanpay_lout, "field 'passivityscanpay_lout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.passivityScanPayClickHandler();
        }
      });
  }

  /**
   * Only the fields are cleared, so a click reaching a still-attached listener calls the handler
   * on the target.
   */
  @Override public void unbind(T target) {
    target.scanpay_lout = null;
    target.selectpay_back_bn = null;
    target.passivityscanpay_lout = null;
  }
}
