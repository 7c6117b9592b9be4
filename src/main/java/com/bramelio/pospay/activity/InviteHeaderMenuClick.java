/*
 * Relays header-menu taps on the invite screen to InviteActivity.headerMenuClick, handing over the
 * tapped view as an ImageButton.
 */
package com.bramelio.pospay.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class InviteHeaderMenuClick extends DebouncingOnClickListener {
	final InviteActivity$$ViewBinder binder;
	private final InviteActivity activity;
	private final ButterKnife.Finder finder;

	InviteHeaderMenuClick(InviteActivity$$ViewBinder binder, InviteActivity activity, ButterKnife.Finder finder) {
		this.binder = binder;
		this.activity = activity;
		this.finder = finder;
	}

	@Override
	public void doClick(View view) {
		// castParam checks the view's type and fails with a message naming doClick and
		// headerMenuClick when the view is not an ImageButton.
		activity.headerMenuClick(finder.<ImageButton>castParam(view, "doClick", 0, "headerMenuClick", 0));
	}
}
