/*
 * Handles the accept button of the login-conflict dialog that FeedbackCallback shows. It dismisses
 * the dialog, starts UserLoginActivity and then finishes FeedbackActivity, so the feedback screen
 * does not remain behind the login screen.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;
import android.view.View;

import com.gc.materialdesign.widgets.Dialog;

class FeedbackConflictDialogClick implements View.OnClickListener{
  	final FeedbackCallback owner;
  	private final Dialog dialog;

    	FeedbackConflictDialogClick(FeedbackCallback owner,Dialog dialog) {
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
