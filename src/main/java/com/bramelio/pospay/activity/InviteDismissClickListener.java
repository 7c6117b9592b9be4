package com.bramelio.pospay.activity;

import android.view.View;

import com.gc.materialdesign.b.a_2;

class InviteDismissClickListener implements View.OnClickListener {

    private final a_2 dialog;
    final InviteCallback owner;

    InviteDismissClickListener(InviteCallback callback, a_2 dialog) {
        this.owner = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only closes the prompt, so the invite screen stays open underneath.
        dialog.dismiss();
    }

}
