/*
 * Accept-button handler for the login-conflict dialog: it closes the dialog, opens
 * UserLoginActivity from the result window's activity, then finishes that activity so Back does
 * not return to it.
 */
package com.bramelio.pospay.view;

import android.content.Intent;
import android.view.View;

import com.gc.materialdesign.widgets.Dialog;
import com.bramelio.pospay.activity.UserLoginActivity;

class LoginConflictClickListener implements View.OnClickListener {
    final PayResultHandler handler;
    private final Dialog dialog;

    LoginConflictClickListener(PayResultHandler handler, Dialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(handler.window.activity, UserLoginActivity.class);
        handler.window.activity.startActivity(intent);
        handler.window.activity.finish();
    }
}
