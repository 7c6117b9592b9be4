/*
 * Forwards each click on the feedback commit button that passes ButterKnife's debouncing to
 * FeedbackActivity.feedBackCommitBnClick. The view is not passed on.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackCommitClick extends DebouncingOnClickListener {

	final FeedbackActivity$$ViewBinder binder;
	private final FeedbackActivity activity;

	FeedbackCommitClick(FeedbackActivity$$ViewBinder binder, FeedbackActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.feedBackCommitBnClick();
	}
}
