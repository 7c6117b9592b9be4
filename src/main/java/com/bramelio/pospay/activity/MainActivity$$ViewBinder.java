/*
 * Binds a MainActivity's views by resource id from a source: it looks up four required views,
 * casts each into the matching target field, and routes clicks on the header menu button to
 * headerMenuClick through a debouncing listener. unbind clears those same four fields.
 */
package com.bramelio.pospay.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.bramelio.pospay.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method that depend on this id and is used in the
    // error when the view is absent.
    view = finder.findRequiredView(source, R.id.header_right_bn, "field 'header_menu' and method 'headerMenuClick'");
    target.header_menu = finder.castView(view, R.id.header_right_bn, "field 'header_menu'");
    // The listener keeps finder and target; on each click it casts the clicked view to ImageButton
    // and passes it to headerMenuClick. Debouncing drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.headerMenuClick(finder.<ImageButton>castParam(p0, "doClick", 0, "headerMenuClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.header_logo_show, "field 'header_logo_show'");
    target.header_logo_show = finder.castView(view, R.id.header_logo_show, "field 'header_logo_show'");
    view = finder.findRequiredView(source, R.id.main_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.main_viewpager, "field 'viewPager'");
  }

  /**
   * Nulling the fields stops the target from holding on to the views once binding ends.
   */
  @Override public void unbind(T target) {
    target.header_menu = null;
    target.indicator = null;
    target.header_logo_show = null;
    target.viewPager = null;
  }
}
