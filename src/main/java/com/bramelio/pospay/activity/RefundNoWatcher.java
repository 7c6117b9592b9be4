package com.bramelio.pospay.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the next button while the refund number field has text.
 */
class RefundNoWatcher implements TextWatcher {
	final CancelByCodeActivity activity;

	RefundNoWatcher(CancelByCodeActivity activity) {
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
		activity.cancelbycode_next_bn.setEnabled(editable.length() > 0);
	}
}
