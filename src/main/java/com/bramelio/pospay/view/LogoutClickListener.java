/*
 * Routes a debounced click on the header menu's logout button to HeaderMenu.logoutBnClickHandler;
 * the binder reference is stored but not used here.
 */
package com.bramelio.pospay.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutClickListener extends DebouncingOnClickListener {
  final HeaderMenu$$ViewBinder binder;
  private final HeaderMenu menu;

  LogoutClickListener(HeaderMenu$$ViewBinder binder,
      HeaderMenu filter) {
    this.binder = binder;
    this.menu = filter;
  }

  @Override public void doClick(View p0) {
    menu.logoutBnClickHandler();
  }
}
