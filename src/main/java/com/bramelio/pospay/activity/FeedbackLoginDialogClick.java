/*
 * Handles the accept button of a dialog created by FeedbackLogoutCallback. It closes the dialog,
 * opens UserLoginActivity from the owner's activity and finishes that activity afterwards.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;
import android.view.View;

import com.gc.materialdesign.widgets.Dialog;

class FeedbackLoginDialogClick implements View.OnClickListener{
  	final FeedbackLogoutCallback owner;
  	private final Dialog dialog;

    	FeedbackLoginDialogClick(FeedbackLogoutCallback owner,Dialog dialog) {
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
