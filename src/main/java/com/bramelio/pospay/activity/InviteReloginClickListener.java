/*
 * Accept-button listener for the login-conflict dialog raised by InviteCallback. It closes the
 * dialog, opens UserLoginActivity and finishes InviteActivity, so Back does not return to the
 * invite screen.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;
import android.view.View;

import com.gc.materialdesign.widgets.Dialog;

class InviteReloginClickListener implements View.OnClickListener {

    private final Dialog dialog;
    final InviteCallback owner;

    InviteReloginClickListener(InviteCallback callback, Dialog dialog) {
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
