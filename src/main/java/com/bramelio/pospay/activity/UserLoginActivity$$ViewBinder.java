/*
 * Binds the login layout to its activity. bind looks up the password field, the username field,
 * the divider view and the login button by id and stores each one in the activity. It sends
 * debounced login-button clicks to loginBtnClick, and unbind clears all four fields.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.bramelio.pospay.R;

public class UserLoginActivity$$ViewBinder<T extends UserLoginActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_userpass, "field 'et_userpass'");
    target.et_userpass = finder.castView(view, R.id.et_userpass, "field 'et_userpass'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'et_username'");
    target.et_username = finder.castView(view, R.id.et_username, "field 'et_username'");
    // The divider is stored as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.v_line, "field 'v'");
    target.v = view;
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'loginBtnClick'");
    target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.loginBtnClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.et_userpass = null;
    target.et_username = null;
    target.v = null;
    target.btn_login = null;
  }
}
