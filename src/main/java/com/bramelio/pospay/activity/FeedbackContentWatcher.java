package com.bramelio.pospay.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Sets contentFilled from its field and recomputes the commit button from both flags, so an edit in
 * either field updates it.
 */
class FeedbackContentWatcher implements TextWatcher {
	final FeedbackActivity activity;

	FeedbackContentWatcher(FeedbackActivity activity) {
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
			activity.contentFilled = true;
		}else{
			activity.contentFilled = false;
		}
		// The commit button is enabled only when both fields have text
		if(activity.contactFilled&&activity.contentFilled){
			activity.btn_commit.setEnabled(true);
		}else{
			activity.btn_commit.setEnabled(false);
		}
	}
}
