/*
 * Handles the accept button of the login-conflict dialog built by CancelTradeCallback. It
 * dismisses the dialog, opens UserLoginActivity and finishes CancelTradeActivity, so the
 * cancel-trade screen does not stay behind the login screen.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;
import android.view.View;

import com.gc.materialdesign.widgets.Dialog;

class CancelTradeConflictDialogClick implements View.OnClickListener{
  	final CancelTradeCallback owner;
  	private final Dialog dialog;

    	CancelTradeConflictDialogClick(CancelTradeCallback owner,Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    	@Override
    	public void onClick(View v) {
        	dialog.dismiss();
        	owner.activity.startActivity(new Intent(owner.activity, UserLoginActivity.class));
        	owner.activity.finish();
	}
}
