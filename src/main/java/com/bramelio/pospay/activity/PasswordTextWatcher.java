/*
 * canceltrade_next_bn is read once here, so it must be assigned before construction.
 */
package com.bramelio.pospay.activity;

/**
 * Enables the next button while the password field has text.
 */
class PasswordTextWatcher extends ButtonEnablingWatcher {

	PasswordTextWatcher(CancelTradeActivity activity) {
		super(activity.canceltrade_next_bn);
	}
}
