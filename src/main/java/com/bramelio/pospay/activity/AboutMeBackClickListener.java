/*
 * Forwards a debounced click on the about-me back button to the activity's
 * aboutMeBackBnClickHandler; the clicked view is not passed on.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutMeBackClickListener extends DebouncingOnClickListener {
  final AboutMeActivity$$ViewBinder binder;

  private final AboutMeActivity activity;

  AboutMeBackClickListener(AboutMeActivity$$ViewBinder binder, AboutMeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.aboutMeBackBnClickHandler();
  }
}
