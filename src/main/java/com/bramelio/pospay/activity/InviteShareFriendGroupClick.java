/*
 * Calls InviteActivity.shareFriendGroupBnClick when the friend-group share button is clicked,
 * after ButterKnife's debouncing base class has dropped repeated clicks.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InviteShareFriendGroupClick extends DebouncingOnClickListener {
	final InviteActivity$$ViewBinder binder;
	private final InviteActivity activity;

	InviteShareFriendGroupClick(InviteActivity$$ViewBinder binder, InviteActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.shareFriendGroupBnClick();
	}
}
