package com.bramelio.pospay.activity;

import android.content.Intent;
import android.view.View;

import com.gc.materialdesign.b.a_2;

/**
 * Confirm on the login-conflict dialog: dismisses it before finishing, opens login, and drops the
 * feedback screen from the back stack.
 */
class FeedbackConflictDialogClick implements View.OnClickListener{
  	final FeedbackCallback owner;
  	private final a_2 dialog;

    	FeedbackConflictDialogClick(FeedbackCallback owner,a_2 dialog) {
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
