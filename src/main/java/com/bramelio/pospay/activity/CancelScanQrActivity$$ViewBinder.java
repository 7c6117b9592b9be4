/*
 * Binds the cancel-by-scan screen's views into a CancelScanQrActivity and attaches click listeners
 * to its three buttons. Each view is found in source by id, cast, and stored on the target. The
 * listener objects receive this binder and the target, and the menu listener also gets the finder.
 * The quoted strings name the field and method for the library's error messages.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.bramelio.pospay.R;

public class CancelScanQrActivity$$ViewBinder<T extends CancelScanQrActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // One View variable is reused, so each button's listener must be attached before view is
    // reassigned to the next id.
    view = finder.findRequiredView(source, R.id.cancelscanqrheader_right_bn, "field 'header_menu' and method 'headerMenuClick'");
    target.header_menu = finder.castView(view, R.id.cancelscanqrheader_right_bn, "field 'header_menu'");
    view.setOnClickListener(new CancelScanQrHeaderMenuListener(this,target,finder));
    target.scan_line = finder.castView(finder.findRequiredView(source, R.id.cancelscanqrcapture_scan_line, "field 'scan_line'"), R.id.cancelscanqrcapture_scan_line, "field 'scan_line'");
    view = finder.findRequiredView(source, R.id.cancelscanqrheader_back_bn, "field 'cancelscanqrheader_back_bn' and method 'cancelScanQrHeaderBackBnClick'");
    target.cancelscanqrheader_back_bn = finder.castView(view, R.id.cancelscanqrheader_back_bn, "field 'cancelscanqrheader_back_bn'");
    view.setOnClickListener(new CancelScanQrBackListener(this,target));
    view = finder.findRequiredView(source, R.id.noqr_bn, "field 'noqr_bn' and method 'noQrBnClick'");
    target.noqr_bn = finder.castView(view, R.id.noqr_bn, "field 'noqr_bn'");
    view.setOnClickListener(new CancelScanQrNoQrListener(this,target));
    target.header_logo_show = finder.castView(finder.findRequiredView(source, R.id.cancelscanqrheader_logo_show, "field 'header_logo_show'"), R.id.cancelscanqrheader_logo_show, "field 'header_logo_show'");
  }

  /**
   * Clears the five fields set in bind; the click listeners are not detached here.
   */
  @Override public void unbind(T target) {
    target.header_menu = null;
    target.scan_line = null;
    target.cancelscanqrheader_back_bn = null;
    target.noqr_bn = null;
    target.header_logo_show = null;
  }
}
