/*
 * Sends a debounced click on the login button to UserLoginActivity.loginBtnClick. Repeat taps in
 * quick succession start only one login attempt.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginButtonClickListener extends DebouncingOnClickListener {
    final UserLoginActivity$$ViewBinder binder;
    private final UserLoginActivity activity;

    LoginButtonClickListener(UserLoginActivity$$ViewBinder userLoginActivity_$$ViewBinder, UserLoginActivity userLoginActivity) {
        this.binder = userLoginActivity_$$ViewBinder;
        this.activity = userLoginActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.loginBtnClick();
    }
}
