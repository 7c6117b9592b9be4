/*
 * Accept handler for CancelCallback's login-conflict dialog. It starts UserLoginActivity,
 * dismisses the dialog and finishes the cancel-by-code screen. It reaches that screen through the
 * callback's activity field.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;
import android.view.View;

import com.gc.materialdesign.widgets.Dialog;

class CancelLoginListener implements View.OnClickListener {
    final CancelCallback callback;
    private final Dialog dialog;

    CancelLoginListener(CancelCallback cancelCallback, Dialog dialog) {
        this.callback = cancelCallback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.callback.activity.startActivity(new Intent(this.callback.activity, UserLoginActivity.class));
        this.dialog.dismiss();
        this.callback.activity.finish();
    }
}
