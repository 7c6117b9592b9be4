/*
 * Shared base for the single-field watchers: a subclass passes its button view to this
 * constructor, and afterTextChanged then sets that button's state after every edit.
 */
package com.bramelio.pospay.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Enables a button while the watched field has text.
 */
class ButtonEnablingWatcher implements TextWatcher {
	final View button;

	ButtonEnablingWatcher(View button) {
		this.button = button;
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Length 0 disables and any character enables, including spaces; the text itself is never
		// checked.
		button.setEnabled(editable.length() > 0);
	}
}
