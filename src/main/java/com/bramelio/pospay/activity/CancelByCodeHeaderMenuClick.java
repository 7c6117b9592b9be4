/*
 * Forwards a tap on the cancel-by-code screen's header menu to
 * CancelByCodeActivity.headerMenuClick. The tapped view is passed on cast to ImageButton.
 */
package com.bramelio.pospay.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class CancelByCodeHeaderMenuClick extends DebouncingOnClickListener {
	final CancelByCodeActivity$$ViewBinder binder;
	private final CancelByCodeActivity activity;
	private final ButterKnife.Finder finder;

	CancelByCodeHeaderMenuClick(CancelByCodeActivity$$ViewBinder binder, CancelByCodeActivity activity, ButterKnife.Finder finder) {
		this.binder = binder;
		this.activity = activity;
		this.finder = finder;
	}

	@Override
	public void doClick(View view) {
		// castParam casts the clicked view. If the view is not an ImageButton, it reports the
		// failure with a message naming doClick and headerMenuClick.
		activity.headerMenuClick(finder.<ImageButton>castParam(view, "doClick", 0, "headerMenuClick", 0));
	}
}
