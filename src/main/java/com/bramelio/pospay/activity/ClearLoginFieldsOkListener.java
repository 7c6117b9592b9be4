package com.bramelio.pospay.activity;

import android.view.View;

import com.gc.materialdesign.b.a_2;

/**
 * Confirm button of this conflict dialog. Clearing both fields also disables the login button
 * through the text watchers.
 */
class ClearLoginFieldsOkListener implements View.OnClickListener {
    final MainNavCallback callback;
    private final a_2 dialog;

    ClearLoginFieldsOkListener(MainNavCallback mainNavCallback, a_2 dialog) {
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
