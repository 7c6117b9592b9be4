package com.bramelio.pospay.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the submit button while the phone field has text; the number is checked on submit.
 */
class PhoneTextWatcher implements TextWatcher {
	final InviteActivity activity;

	PhoneTextWatcher(InviteActivity activity) {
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
		activity.invite_submit_bn.setEnabled(editable.length() > 0);
	}
}
