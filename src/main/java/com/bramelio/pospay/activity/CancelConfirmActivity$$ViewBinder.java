/*
 * Connects CancelConfirmActivity to its layout: bind looks up each view by resource ID, stores it
 * in the matching activity field and, for four of the views, attaches a click listener that calls
 * a handler method on the activity. unbind later clears the same fields. bind must run after the
 * activity's content view is set, because every lookup here is a required one.
 */
package com.bramelio.pospay.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.bramelio.pospay.R;

public class CancelConfirmActivity$$ViewBinder<T extends CancelConfirmActivity> implements ViewBinder<T> {
  /**
   * finder hides where views are looked up; source is the object searched, which is the activity
   * itself when called through ButterKnife.bind(this). Each description string is what
   * findRequiredView reports if no view with that ID exists.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancelconfirm_bn, "field 'cancelconfirm_bn' and method 'cancelConfirmBnClickHandler'");
    target.cancelconfirm_bn = finder.castView(view, R.id.cancelconfirm_bn, "field 'cancelconfirm_bn'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cancelConfirmBnClickHandler();
        }
      });
    view = finder.findRequiredView(source, R.id.cancelconfirm_salesupport_show, "field 'cancelconfirm_salesupport_show' and method 'cancelConfirmSalesupporBnClick'");
    target.cancelconfirm_salesupport_show = finder.castView(view, R.id.cancelconfirm_salesupport_show, "field 'cancelconfirm_salesupport_show'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cancelConfirmSalesupporBnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.cancel_amt_value, "field 'cancel_amt_value'");
    target.cancel_amt_value = finder.castView(view, R.id.cancel_amt_value, "field 'cancel_amt_value'");
    // The view with ID cancelconfirm_back_bn goes into the field named cancelresult_back_bn; ID
    // and field names also differ for the logo view and the right-hand menu button below.
    view = finder.findRequiredView(source, R.id.cancelconfirm_back_bn, "field 'cancelresult_back_bn' and method 'backBnClickHandler'");
    target.cancelresult_back_bn = finder.castView(view, R.id.cancelconfirm_back_bn, "field 'cancelresult_back_bn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.backBnClickHandler();
        }
      });
    view = finder.findRequiredView(source, R.id.cancel_orderno_value, "field 'cancel_orderno_value'");
    target.cancel_orderno_value = finder.castView(view, R.id.cancel_orderno_value, "field 'cancel_orderno_value'");
    view = finder.findRequiredView(source, R.id.cancel_mhtname_value, "field 'cancel_mhtname_value'");
    target.cancel_mhtname_value = finder.castView(view, R.id.cancel_mhtname_value, "field 'cancel_mhtname_value'");
    view = finder.findRequiredView(source, R.id.cancel_time_value, "field 'cancel_time_value'");
    target.cancel_time_value = finder.castView(view, R.id.cancel_time_value, "field 'cancel_time_value'");
    view = finder.findRequiredView(source, R.id.cancelconfirm_logo_show, "field 'header_logo_show'");
    target.header_logo_show = finder.castView(view, R.id.cancelconfirm_logo_show, "field 'header_logo_show'");
    view = finder.findRequiredView(source, R.id.cancel_paytype_value, "field 'cancel_paytype_value'");
    target.cancel_paytype_value = finder.castView(view, R.id.cancel_paytype_value, "field 'cancel_paytype_value'");
    view = finder.findRequiredView(source, R.id.cancelconfirm_right_bn, "field 'header_menu' and method 'headerMenuClick'");
    target.header_menu = finder.castView(view, R.id.cancelconfirm_right_bn, "field 'header_menu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // castParam casts the clicked view to ImageButton for the first parameter of
          // headerMenuClick; the method names and indices only describe that parameter in the
          // error raised if the cast fails.
          target.headerMenuClick(finder.<ImageButton>castParam(p0, "doClick", 0, "headerMenuClick", 0));
        }
      });
    view = finder.findRequiredView(source, R.id.cancel_paystatus_value, "field 'cancel_paystatus_value'");
    target.cancel_paystatus_value = finder.castView(view, R.id.cancel_paystatus_value, "field 'cancel_paystatus_value'");
  }

  /**
   * Sets each of the eleven fields filled by bind back to null, so the activity holds no reference
   * to the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.cancelconfirm_bn = null;
    target.cancelconfirm_salesupport_show = null;
    target.cancel_amt_value = null;
    target.cancelresult_back_bn = null;
    target.cancel_orderno_value = null;
    target.cancel_mhtname_value = null;
    target.cancel_time_value = null;
    target.header_logo_show = null;
    target.cancel_paytype_value = null;
    target.header_menu = null;
    target.cancel_paystatus_value = null;
  }
}
