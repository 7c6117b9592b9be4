/*
 * Accept-button listener for InviteCallback's success dialog; a tap only dismisses that dialog, so
 * InviteActivity stays on screen.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import com.gc.materialdesign.widgets.Dialog;

class InviteDismissClickListener implements View.OnClickListener {

    private final Dialog dialog;
    final InviteCallback owner;

    InviteDismissClickListener(InviteCallback callback, Dialog dialog) {
        this.owner = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
