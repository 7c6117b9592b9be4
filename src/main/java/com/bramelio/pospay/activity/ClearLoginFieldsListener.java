/*
 * Accept handler for UserLoginCallback's login-conflict dialog. It closes the dialog and empties
 * the username and password fields. The user stays on the login screen to sign in again.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import com.gc.materialdesign.widgets.Dialog;

class ClearLoginFieldsListener implements View.OnClickListener {
    final UserLoginCallback callback;
    private final Dialog dialog;

    ClearLoginFieldsListener(UserLoginCallback userLoginCallback, Dialog dialog) {
        this.callback = userLoginCallback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.callback.activity.et_username.setText("");
        this.callback.activity.et_userpass.setText("");
    }
}
