/*
 * Accept-button listener tied to an InviteLogoutCallback's dialog. A tap starts UserLoginActivity
 * from that callback's activity, dismisses the dialog and finishes the activity, so Back cannot
 * return to it.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;
import android.view.View;

import com.gc.materialdesign.widgets.Dialog;

class LogoutReloginClickListener implements View.OnClickListener {

    private final Dialog dialog;
    final InviteLogoutCallback owner;

    LogoutReloginClickListener(InviteLogoutCallback callback, Dialog dialog) {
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
