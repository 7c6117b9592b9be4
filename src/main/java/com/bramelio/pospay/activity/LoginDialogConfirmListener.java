/*
 * Accept-button handler for a relogin dialog owned by a CancelConfirmLogoutCallback. A click
 * closes the dialog, opens the login screen and finishes the owner's activity. The owner's
 * activity field is used both as the intent context and as the screen that is closed.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;
import android.view.View;

import com.gc.materialdesign.widgets.Dialog;

class LoginDialogConfirmListener implements View.OnClickListener {
            /**
             *
             * 跳转至用户登录界面
             */
            final CancelConfirmLogoutCallback owner;
            private final Dialog dialog;

            LoginDialogConfirmListener(CancelConfirmLogoutCallback owner, Dialog dialog) {
                this.owner = owner;
                this.dialog = dialog;
            }

            public void onClick(View v) {
                // The dialog is dismissed first, so it is not left attached to the activity that
                // finish() is about to close.
                this.dialog.dismiss();

                Intent intent = new Intent(owner.activity, UserLoginActivity.class);
                this.owner.activity.startActivity(intent);
                this.owner.activity.finish();
            }
}
