package com.bramelio.pospay.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Sets submitFlag from its field; the partner of FeedbackContentWatcher.
 */
class FeedbackCommitWatcher implements TextWatcher {
	final FeedbackActivity activity;

	FeedbackCommitWatcher(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Only length 0 clears the flag; any text, even spaces, sets it.
		if(editable.length() > 0){
			activity.submitFlag = true;
		}else{
			activity.submitFlag = false;
		}
		// Both watchers must apply this same test, since whichever fired last decides the button
		// state.
		if(activity.submitFlag&&activity.commitFlag){
			activity.btn_commit.setEnabled(true);
		}else{
			activity.btn_commit.setEnabled(false);
		}
	}
}
