/*
 * One of two watchers on the feedback form. Each one sets its own flag on the activity and then
 * recomputes btn_commit from contactFilled and contentFilled, so the button is enabled only while
 * both fields are non-empty.
 */
package com.bramelio.pospay.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Sets contactFilled from its field; the partner of FeedbackContentWatcher.
 */
class FeedbackContactWatcher implements TextWatcher {
	final FeedbackActivity activity;

	FeedbackContactWatcher(FeedbackActivity activity) {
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
			activity.contactFilled = true;
		}else{
			activity.contactFilled = false;
		}
		// Both watchers must apply this same test, since whichever fired last decides the button
		// state.
		if(activity.contactFilled&&activity.contentFilled){
			// Example: content is empty and contact gets "a". contactFilled becomes true but
			// contentFilled is false, so the button stays disabled.
			activity.btn_commit.setEnabled(true);
		}else{
			activity.btn_commit.setEnabled(false);
		}
	}
}
