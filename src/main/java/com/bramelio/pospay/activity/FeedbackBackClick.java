/*
 * Routes clicks on the feedback screen's back button that pass ButterKnife's debouncing to
 * FeedbackActivity.backBnClickHandler. The clicked view is ignored.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackBackClick extends DebouncingOnClickListener {
	final FeedbackActivity$$ViewBinder binder;
	private final FeedbackActivity activity;

	FeedbackBackClick(FeedbackActivity$$ViewBinder binder, FeedbackActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.backBnClickHandler();
	}
}
