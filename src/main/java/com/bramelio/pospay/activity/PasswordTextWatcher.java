package com.bramelio.pospay.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the next button while the password field has text.
 */
class PasswordTextWatcher implements TextWatcher {
	final CancelTradeActivity activity;

	PasswordTextWatcher(CancelTradeActivity activity) {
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
		activity.canceltrade_next_bn.setEnabled(editable.length() > 0);
	}
}
