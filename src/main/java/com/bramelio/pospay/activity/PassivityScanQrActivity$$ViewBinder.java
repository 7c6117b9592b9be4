/*
 * Binds the activity's twelve view fields to the views found by id in the source and attaches
 * debounced click listeners to six of them, each forwarding the tap to one of the activity's
 * handler methods. `unbind` clears the same twelve fields again. Every lookup is required, so each
 * id must exist in the layout that `bind` is given.
 */
package com.bramelio.pospay.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.bramelio.pospay.R;
import com.bramelio.pospay.library.percent.PercentLinearLayout;

/**
 * The type bound lets `bind` and `unbind` reach the package-visible fields and handlers of
 * `PassivityScanQrActivity` or any subclass of it.
 */
public class PassivityScanQrActivity$$ViewBinder<T extends PassivityScanQrActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` fails when the id is absent from `source`. The description string names
    // the field and method so that the error points at the right binding.
    view = finder.findRequiredView(source, R.id.passivity_qr_back_bn, "field 'passivity_qr_back_bn' and method 'queryTransResultBnClickHandler'");
    // `castView` casts the found view to the field's declared type, here a `Button`.
    target.passivity_qr_back_bn = finder.castView(view, R.id.passivity_qr_back_bn, "field 'passivity_qr_back_bn'");
    // The debouncing listener keeps a burst of quick taps from running the handler more than once.
    // `queryTransResultBnClickHandler` takes no arguments, so the clicked view is dropped.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.queryTransResultBnClickHandler();
        }
      });
    view = finder.findRequiredView(source, R.id.passivity_wechat_bn, "field 'passivity_wechat_bn' and method 'wechatBnClick'");
    target.passivity_wechat_bn = finder.castView(view, R.id.passivity_wechat_bn, "field 'passivity_wechat_bn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // `castParam` casts the clicked view to the handler's parameter type,
          // `PercentLinearLayout`. The method names and indices describe the mismatch if that cast
          // fails.
          target.wechatBnClick(
            finder.<PercentLinearLayout>castParam(p0, "doClick", 0, "wechatBnClick", 0));
        }
      });
    // The field name and the id differ here: `header_menu` is bound to `passivityscan_right_bn`,
    // which is the id the activity's `headerMenuClick` handler is registered on.
    view = finder.findRequiredView(source, R.id.passivityscan_right_bn, "field 'header_menu' and method 'headerMenuClick'");
    target.header_menu = finder.castView(view, R.id.passivityscan_right_bn, "field 'header_menu'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.headerMenuClick(
            finder.<ImageButton>castParam(p0, "doClick", 0, "headerMenuClick", 0));
        }
      });
    // The logo image views get only a field binding and no listener; the channel click handlers
    // swap their images.
    view = finder.findRequiredView(source, R.id.passivity_wechatlogo_show, "field 'passivity_wechatlogo_show'");
    target.passivity_wechatlogo_show = finder.castView(view, R.id.passivity_wechatlogo_show, "field 'passivity_wechatlogo_show'");
    view = finder.findRequiredView(source, R.id.passivity_qqlogo_show, "field 'passivity_qqlogo_show'");
    target.passivity_qqlogo_show = finder.castView(view, R.id.passivity_qqlogo_show, "field 'passivity_qqlogo_show'");
    view = finder.findRequiredView(source, R.id.passivity_qq_bn, "field 'passivity_qq_bn' and method 'qqBnClick'");
    target.passivity_qq_bn = finder.castView(view, R.id.passivity_qq_bn, "field 'passivity_qq_bn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.qqBnClick(
            finder.<PercentLinearLayout>castParam(p0, "doClick", 0, "qqBnClick", 0));
        }
      });
    view = finder.findRequiredView(source, R.id.passivity_alipaylogo_show, "field 'passivity_alipaylogo_show'");
    target.passivity_alipaylogo_show = finder.castView(view, R.id.passivity_alipaylogo_show, "field 'passivity_alipaylogo_show'");
    view = finder.findRequiredView(source, R.id.passivityscan_logo_show, "field 'header_logo_show'");
    target.header_logo_show = finder.castView(view, R.id.passivityscan_logo_show, "field 'header_logo_show'");
    view = finder.findRequiredView(source, R.id.qr_show, "field 'qr_show'");
    target.qr_show = finder.castView(view, R.id.qr_show, "field 'qr_show'");
    // `qrHintShow` is the text view that each channel handler rewrites with its scan prompt.
    view = finder.findRequiredView(source, R.id.qr_hint_show, "field 'qrHintShow'");
    target.qrHintShow = finder.castView(view, R.id.qr_hint_show, "field 'qrHintShow'");
    // This back button calls a different handler from the QR back button bound above:
    // `backBnClickHandler` rather than `queryTransResultBnClickHandler`.
    view = finder.findRequiredView(source, R.id.passivityscan_back_bn, "field 'passivityscan_back_bn' and method 'backBnClickHandler'");
    target.passivityscan_back_bn = finder.castView(view, R.id.passivityscan_back_bn, "field 'passivityscan_back_bn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.backBnClickHandler();
        }
      });
    view = finder.findRequiredView(source, R.id.passivity_alipay_bn, "field 'passivity_alipay_bn' and method 'alipayBnClick'");
    target.passivity_alipay_bn = finder.castView(view, R.id.passivity_alipay_bn, "field 'passivity_alipay_bn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.alipayBnClick(
            finder.<PercentLinearLayout>castParam(p0, "doClick", 0, "alipayBnClick", 0));
        }
      });
  }

  /**
   * Nulls every field set in `bind`, so the activity no longer holds references to the views. The
   * click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.passivity_qr_back_bn = null;
    target.passivity_wechat_bn = null;
    target.header_menu = null;
    target.passivity_wechatlogo_show = null;
    target.passivity_qqlogo_show = null;
    target.passivity_qq_bn = null;
    target.passivity_alipaylogo_show = null;
    target.header_logo_show = null;
    target.qr_show = null;
    target.qrHintShow = null;
    target.passivityscan_back_bn = null;
    target.passivity_alipay_bn = null;
  }
}
