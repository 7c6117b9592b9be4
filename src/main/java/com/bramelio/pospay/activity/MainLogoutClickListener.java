/*
 * Accept-button listener for MainLogoutCallback's login-conflict dialog. It dismisses the dialog,
 * starts UserLoginActivity and finishes MainActivity, in that order, so the dialog closes while
 * its activity is still alive.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;
import android.view.View;

import com.gc.materialdesign.widgets.Dialog;

/**
 * 点击是处理
 */
class MainLogoutClickListener implements View.OnClickListener {

    private final Dialog dialog;
    final MainLogoutCallback owner;

    MainLogoutClickListener(MainLogoutCallback callback, Dialog dialog) {
        this.owner = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.activity.startActivity(new Intent(owner.activity, UserLoginActivity.class));
        owner.activity.finish();
    }

}
