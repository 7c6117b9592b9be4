/*
 * Connects CancelResultActivity's view fields and click handlers to the views of its inflated
 * layout, and later drops those references. bind looks up each view by resource id, casts it to
 * the type of the field it is assigned to, and stores it on the target. Three of the views also
 * get click listeners that call back into the activity. unbind is meant to follow bind and clears
 * the same nine fields, so the activity no longer holds its views.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.bramelio.pospay.R;

public class CancelResultActivity$$ViewBinder<T extends com.bramelio.pospay.activity.CancelResultActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every view listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.cancel_time_value, "field 'cancel_time_value'");
    target.cancel_time_value = finder.castView(view, R.id.cancel_time_value, "field 'cancel_time_value'");
    // Field names do not follow the ids here: the logo id feeds header_logo_show and, further
    // down, hint_show feeds cancel_status_show.
    view = finder.findRequiredView(source, R.id.cancelresult_logo_show, "field 'header_logo_show'");
    target.header_logo_show = finder.castView(view, R.id.cancelresult_logo_show, "field 'header_logo_show'");
    view = finder.findRequiredView(source, R.id.cancel_amt_value, "field 'cancel_amt_value'");
    target.cancel_amt_value = finder.castView(view, R.id.cancel_amt_value, "field 'cancel_amt_value'");
    view = finder.findRequiredView(source, R.id.cancelresult_right_bn, "field 'header_menu' and method 'headerMenuClick'");
    target.header_menu = finder.castView(view, R.id.cancelresult_right_bn, "field 'header_menu'");
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // The cast holds because p0 is the same ImageButton that was just bound as header_menu.
        target.headerMenuClick((android.widget.ImageButton) p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hint_show, "field 'cancel_status_show'");
    target.cancel_status_show = finder.castView(view, R.id.hint_show, "field 'cancel_status_show'");
    view = finder.findRequiredView(source, R.id.cancel_errorreason_row, "field 'cancel_errorreason_row'");
    target.cancel_errorreason_row = finder.castView(view, R.id.cancel_errorreason_row, "field 'cancel_errorreason_row'");
    view = finder.findRequiredView(source, R.id.cancelresult_back_bn, "field 'cancelresult_back_bn' and method 'backBnClickHandler'");
    target.cancelresult_back_bn = finder.castView(view, R.id.cancelresult_back_bn, "field 'cancelresult_back_bn'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.backBnClickHandler();
      }
    });
    view = finder.findRequiredView(source, R.id.cancelresult_salesupport_show, "field 'cancelresult_salesupport_show' and method 'callJiShuSupportBnClickHandler'");
    target.cancelresult_salesupport_show = finder.castView(view, R.id.cancelresult_salesupport_show, "field 'cancelresult_salesupport_show'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.callJiShuSupportBnClickHandler();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_errorreason_value, "field 'cancel_errorreason_value'");
    target.cancel_errorreason_value = finder.castView(view, R.id.cancel_errorreason_value, "field 'cancel_errorreason_value'");
  }

  /**
   * Nulls exactly the nine fields assigned in bind, so call it only on a target that was bound.
   */
  @Override public void unbind(T target) {
    target.cancel_time_value = null;
    target.header_logo_show = null;
    target.cancel_amt_value = null;
    target.header_menu = null;
    target.cancel_status_show = null;
    target.cancel_errorreason_row = null;
    target.cancelresult_back_bn = null;
    target.cancelresult_salesupport_show = null;
    target.cancel_errorreason_value = null;
  }
}
