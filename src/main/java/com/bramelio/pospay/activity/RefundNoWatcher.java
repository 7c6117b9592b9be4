/*
 * cancelbycode_next_bn is read once here, so it must be assigned before construction.
 */
package com.bramelio.pospay.activity;

/**
 * Enables the next button while the refund number field has text.
 */
class RefundNoWatcher extends ButtonEnablingWatcher {

	RefundNoWatcher(CancelByCodeActivity activity) {
		super(activity.cancelbycode_next_bn);
	}
}
