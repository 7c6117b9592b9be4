/*
 * Accept-button handler for a login-conflict dialog: it dismisses the dialog, starts
 * UserLoginActivity from the activity reached through the callback's window, then finishes that
 * activity.
 */
package com.bramelio.pospay.view;

import android.content.Intent;
import android.view.View;

import com.gc.materialdesign.widgets.Dialog;
import com.bramelio.pospay.activity.UserLoginActivity;

class ConflictLoginClickListener implements View.OnClickListener {

    private final Dialog dialog;

    final JposOrderInitCallback callback;

    ConflictLoginClickListener(JposOrderInitCallback callback,Dialog filter) {

        this.callback = callback;

        this.dialog = filter;
    }

    @Override
    public void onClick(View view) {

        // The dialog is dismissed before finish() so it is not left showing on the activity being
        // finished.
        dialog.dismiss();

        callback.window.activity.startActivity(new Intent(callback.window.activity, UserLoginActivity.class)) ;

        callback.window.activity.finish();
    }
}
