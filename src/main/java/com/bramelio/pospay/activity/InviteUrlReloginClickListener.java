/*
 * Accept-button listener for InviteUrlCallback's login-conflict dialog. It starts
 * UserLoginActivity, dismisses the dialog and then finishes InviteActivity; the dialog is closed
 * before finish so its window does not outlive the activity.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;
import android.view.View;

import com.gc.materialdesign.widgets.Dialog;

class InviteUrlReloginClickListener implements View.OnClickListener {

    private final Dialog dialog;
    final InviteUrlCallback owner;

    InviteUrlReloginClickListener(InviteUrlCallback callback, Dialog dialog) {
        this.owner = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.activity.startActivity(new Intent(owner.activity, UserLoginActivity.class));
        dialog.dismiss();
        owner.activity.finish();
    }
}
