package com.bramelio.pospay.activity;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * Meant for a java.util.Timer; run() executes on the timer's thread, not the scheduling caller's.
 */
class FeedbackShowKeyboardTask extends TimerTask {
	final FeedbackActivity activity;

	FeedbackShowKeyboardTask(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The cast relies on "input_method" being the InputMethodManager service name.
		InputMethodManager inputManager = (InputMethodManager) activity.feedback_content
			.getContext().getSystemService("input_method");
        	// Flag 0 asks for the keyboard with neither SHOW_IMPLICIT nor SHOW_FORCED.
        	inputManager.showSoftInput(activity.feedback_content, 0);
	}
}
