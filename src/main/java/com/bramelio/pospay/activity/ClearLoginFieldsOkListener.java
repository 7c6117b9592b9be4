/*
 * Accept handler for MainNavCallback's login-conflict dialog. It dismisses the dialog and blanks
 * both login fields on UserLoginActivity. It does not navigate anywhere, so the user stays on the
 * login screen.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import com.gc.materialdesign.widgets.Dialog;

class ClearLoginFieldsOkListener implements View.OnClickListener {
    final MainNavCallback callback;
    private final Dialog dialog;

    ClearLoginFieldsOkListener(MainNavCallback mainNavCallback, Dialog dialog) {
        this.callback = mainNavCallback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.callback.activity.et_username.setText("");
        this.callback.activity.et_userpass.setText("");
    }
}
