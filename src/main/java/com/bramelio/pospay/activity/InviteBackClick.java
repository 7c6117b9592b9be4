/*
 * Sends each click on the invite screen's back button that passes ButterKnife's debouncing to
 * InviteActivity.backBnClick. The clicked view is not passed on.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InviteBackClick extends DebouncingOnClickListener {
	final InviteActivity$$ViewBinder binder;
	private final InviteActivity activity;

	InviteBackClick(InviteActivity$$ViewBinder binder, InviteActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.backBnClick();
	}
}
