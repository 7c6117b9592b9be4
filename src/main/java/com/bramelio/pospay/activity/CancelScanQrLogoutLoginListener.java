/*
 * Accept-button handler for the relogin dialog raised by CancelScanQrLogoutCallback. It closes the
 * dialog, opens login and finishes the callback's scan activity.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;
import android.view.View;

import com.gc.materialdesign.widgets.Dialog;

class CancelScanQrLogoutLoginListener implements View.OnClickListener {
    /**
     *
     * 跳转至用户登录界面
     */
    final CancelScanQrLogoutCallback owner;
    private final Dialog dialog;

    CancelScanQrLogoutLoginListener(CancelScanQrLogoutCallback owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // The dialog is dismissed before the activity finishes, so it is not left attached to a
        // closing window.
        this.dialog.dismiss();
        Intent intent = new Intent(this.owner.activity, UserLoginActivity.class);
        this.owner.activity.startActivity(intent);
        this.owner.activity.finish();
    }
}
