/*
 * Handles the accept button of a relogin dialog. It starts the login screen, closes the dialog and
 * finishes the screen that belongs to the enclosing logout callback.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;
import android.view.View;

import com.gc.materialdesign.widgets.Dialog;

class CancelByCodeDialogClickListener implements View.OnClickListener {
    final CancelByCodeLogoutCallback outer;
    private final Dialog dialog;

    CancelByCodeDialogClickListener(CancelByCodeLogoutCallback outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // outer.activity is both the context for the login intent and the screen that is finished
        // at the end, so the user lands on login with no way back.
        Intent intent = new Intent(outer.activity, UserLoginActivity.class);
        outer.activity.startActivity(intent);
        dialog.dismiss();
        outer.activity.finish();
    }
}
