/*
 * Wires the scan screen's layout to its activity. bind looks up four views by id in the given
 * source and stores them in the activity's bound fields. It also attaches debouncing click
 * listeners for the menu and back buttons, and unbind clears the same four fields.
 */
package com.bramelio.pospay.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.bramelio.pospay.R;

public class ScanQrActivity$$ViewBinder<T extends ScanQrActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method in the error raised when the id is not
    // found. The same view then serves as both the field and the click target.
    view = finder.findRequiredView(source, R.id.scanqr_right_bn, "field 'header_menu' and method 'headerMenuClick'");
    target.header_menu = finder.castView(view, R.id.scanqr_right_bn, "field 'header_menu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          // The clicked view is cast to ImageButton to match headerMenuClick's parameter. The back
          // button handler below takes no argument.
          target.headerMenuClick(finder.<ImageButton>castParam(clicked, "doClick", 0, "headerMenuClick", 0));
        }
      });
    view = finder.findRequiredView(source, R.id.scanqr_back_bn, "field 'scanqr_back_bn' and method 'backBnClickHandler'");
    target.scanqr_back_bn = finder.castView(view, R.id.scanqr_back_bn, "field 'scanqr_back_bn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.backBnClickHandler();
        }
      });
    view = finder.findRequiredView(source, R.id.scanqr_logo_show, "field 'header_logo_show'");
    target.header_logo_show = finder.castView(view, R.id.scanqr_logo_show, "field 'header_logo_show'");
    view = finder.findRequiredView(source, R.id.preview_view, "field 'surfaceView'");
    target.surfaceView = finder.castView(view, R.id.preview_view, "field 'surfaceView'");
  }

  /**
   * Only the field references are dropped; the listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.header_menu = null;
    target.scanqr_back_bn = null;
    target.header_logo_show = null;
    target.surfaceView = null;
  }
}
