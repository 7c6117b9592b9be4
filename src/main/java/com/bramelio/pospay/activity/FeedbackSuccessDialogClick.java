/*
 * Handles the accept button of the submission-success dialog from FeedbackCallback. It dismisses
 * the dialog and finishes FeedbackActivity, so the feedback screen closes together with the
 * dialog.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import com.gc.materialdesign.widgets.Dialog;

class FeedbackSuccessDialogClick implements View.OnClickListener{
  	final FeedbackCallback owner;
  	private final Dialog dialog;

    	FeedbackSuccessDialogClick(FeedbackCallback owner,Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    	@Override
    	public void onClick(View v) {
        	dialog.dismiss();
        	owner.activity.finish();
    	}
}
