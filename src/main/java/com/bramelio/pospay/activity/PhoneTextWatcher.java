/*
 * invite_submit_bn is read once in the constructor, so the activity must assign it first.
 */
package com.bramelio.pospay.activity;

/**
 * Enables the submit button while the phone field has text; the number is checked on submit.
 */
class PhoneTextWatcher extends ButtonEnablingWatcher {

	PhoneTextWatcher(InviteActivity activity) {
		super(activity.invite_submit_bn);
	}
}
