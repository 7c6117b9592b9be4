/*
 * Calls InviteActivity.InviterPhoneSubmit for each click on the inviter-phone submit button that
 * ButterKnife's debouncing lets through. The view argument is not used.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InvitePhoneSubmitClick extends DebouncingOnClickListener {
	final InviteActivity$$ViewBinder binder;
	private final InviteActivity activity;

	InvitePhoneSubmitClick(InviteActivity$$ViewBinder binder, InviteActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.InviterPhoneSubmit();
	}
}
