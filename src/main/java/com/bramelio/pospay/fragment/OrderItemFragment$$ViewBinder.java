/*
 * Connects an OrderItemFragment to the views of its inflated layout. bind looks up each view by
 * resource id, casts it to the field's declared type and stores it on the target. It also attaches
 * click listeners that forward to the fragment's handler methods. unbind clears the same view
 * fields, so bind must run before any code reads them and unbind must come after their last use.
 * The finder abstracts where views come from, with source as the root that is searched.
 */
package com.bramelio.pospay.fragment;

import android.view.View;

import butterknife.ButterKnife;

/**
 * The type bound T lets bind and unbind assign the fragment's package-private view fields
 * directly, which works because this class sits in the same package as the fragment.
 */
public class OrderItemFragment$$ViewBinder<T extends com.bramelio.pospay.fragment.OrderItemFragment>
    implements
    ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, which fails instead of returning null when the id
   * is absent. The text argument names the field, plus the handler method for clickable views, so
   * that failure message identifies what was being bound. The single view variable is reused by
   * every lookup, so each click listener is attached right after its own view's lookup and before
   * the next one overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.bramelio.pospay.R.id.status_bar_value, "field 'status_bar_value'");
    target.status_bar_value = finder.castView(view, com.bramelio.pospay.R.id.status_bar_value, "field 'status_bar_value'");
    view = finder.findRequiredView(source, com.bramelio.pospay.R.id.orders_list, "field 'orders_list'");
    target.orders_list = finder.castView(view, com.bramelio.pospay.R.id.orders_list, "field 'orders_list'");
    view = finder.findRequiredView(source, com.bramelio.pospay.R.id.current_status_bar, "field 'current_status_bar'");
    target.current_status_bar = finder.castView(view, com.bramelio.pospay.R.id.current_status_bar, "field 'current_status_bar'");
    view = finder.findRequiredView(source, com.bramelio.pospay.R.id.time_bar_title, "field 'time_bar_title'");
    target.time_bar_title = finder.castView(view, com.bramelio.pospay.R.id.time_bar_title, "field 'time_bar_title'");
    view = finder.findRequiredView(source, com.bramelio.pospay.R.id.status_bar, "field 'status_bar' and method 'statusBarClick'");
    target.status_bar = finder.castView(view, com.bramelio.pospay.R.id.status_bar, "field 'status_bar'");
    // The debouncing listener drops a second click that arrives before it re-enables. castParam
    // casts the clicked view to PercentLinearLayout, the parameter type statusBarClick declares,
    // which uses it as the popup anchor.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.statusBarClick(
            finder.<com.bramelio.pospay.library.percent.PercentLinearLayout>castParam(p0, "doClick", 0, "statusBarClick", 0)
          );
        }
      });
    view = finder.findRequiredView(source, com.bramelio.pospay.R.id.cancelbycode_bn, "field 'cancelbycode_bn' and method 'cancelByCodeBnClickHandler'");
    target.cancelbycode_bn = finder.castView(view, com.bramelio.pospay.R.id.cancelbycode_bn, "field 'cancelbycode_bn'");
    // cancelByCodeBnClickHandler takes no parameter, so the clicked view is not passed on; the
    // same holds for the QR button below.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cancelByCodeBnClickHandler();
        }
      });
    view = finder.findRequiredView(source, com.bramelio.pospay.R.id.time_bar_value, "field 'time_bar_value'");
    target.time_bar_value = finder.castView(view, com.bramelio.pospay.R.id.time_bar_value, "field 'time_bar_value'");
    view = finder.findRequiredView(source, com.bramelio.pospay.R.id.canceltrade_panel, "field 'canceltrade_panel'");
    target.canceltrade_panel = finder.castView(view, com.bramelio.pospay.R.id.canceltrade_panel, "field 'canceltrade_panel'");
    view = finder.findRequiredView(source, com.bramelio.pospay.R.id.search_amt_show, "field 'search_amt_show'");
    target.search_amt_show = finder.castView(view, com.bramelio.pospay.R.id.search_amt_show, "field 'search_amt_show'");
    view = finder.findRequiredView(source, com.bramelio.pospay.R.id.cancelbyqr_bn, "field 'cancelbyqr_bn' and method 'cancelByQrBnClickHandler'");
    target.cancelbyqr_bn = finder.castView(view, com.bramelio.pospay.R.id.cancelbyqr_bn, "field 'cancelbyqr_bn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cancelByQrBnClickHandler();
        }
      });
    view = finder.findRequiredView(source, com.bramelio.pospay.R.id.time_bar, "field 'time_bar' and method 'timeBarClick'");
    target.time_bar = finder.castView(view, com.bramelio.pospay.R.id.time_bar, "field 'time_bar'");
    // Same pattern as the status bar: the clicked view is cast to PercentLinearLayout and handed
    // to timeBarClick as the drop-down anchor.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.timeBarClick(
            finder.<com.bramelio.pospay.library.percent.PercentLinearLayout>castParam(p0, "doClick", 0, "timeBarClick", 0)
          );
        }
      });
    view = finder.findRequiredView(source, com.bramelio.pospay.R.id.canceltrade_bn, "field 'canceltrade_bn'");
    target.canceltrade_bn = finder.castView(view, com.bramelio.pospay.R.id.canceltrade_bn, "field 'canceltrade_bn'");
    view = finder.findRequiredView(source, com.bramelio.pospay.R.id.search_time_range_show, "field 'search_time_range_show'");
    target.search_time_range_show = finder.castView(view, com.bramelio.pospay.R.id.search_time_range_show, "field 'search_time_range_show'");
    view = finder.findRequiredView(source, com.bramelio.pospay.R.id.status_bar_title, "field 'status_bar_title'");
    target.status_bar_title = finder.castView(view, com.bramelio.pospay.R.id.status_bar_title, "field 'status_bar_title'");
    view = finder.findRequiredView(source, com.bramelio.pospay.R.id.fasttop_bn, "field 'fasttop_bn' and method 'fastTopBnClick'");
    target.fasttop_bn = finder.castView(view, com.bramelio.pospay.R.id.fasttop_bn, "field 'fasttop_bn'");
    // The floating button is cast to ButtonFloat to match the parameter fastTopBnClick declares.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.fastTopBnClick(
            finder.<com.gc.materialdesign.views.ButtonFloat>castParam(p0, "doClick", 0, "fastTopBnClick", 0)
          );
        }
      });
    view = finder.findRequiredView(source, com.bramelio.pospay.R.id.orders_list_empty_show, "field 'orders_list_empty_show'");
    target.orders_list_empty_show = finder.castView(view, com.bramelio.pospay.R.id.orders_list_empty_show, "field 'orders_list_empty_show'");
  }

  /**
   * Sets back to null each of the sixteen view fields that bind assigned, so the fragment keeps no
   * reference to the old view hierarchy; the click listeners remain on the views themselves.
   */
  @Override public void unbind(T target) {
    target.status_bar_value = null;
    target.orders_list = null;
    target.current_status_bar = null;
    target.time_bar_title = null;
    target.status_bar = null;
    target.cancelbycode_bn = null;
    target.time_bar_value = null;
    target.canceltrade_panel = null;
    target.search_amt_show = null;
    target.cancelbyqr_bn = null;
    target.time_bar = null;
    target.canceltrade_bn = null;
    target.search_time_range_show = null;
    target.status_bar_title = null;
    target.fasttop_bn = null;
    target.orders_list_empty_show = null;
  }
}
