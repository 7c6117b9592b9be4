/*
 * Timer task that requests the soft keyboard for InviteActivity's et_userphone field through the
 * input method service. It does nothing until a Timer runs it.
 */
package com.bramelio.pospay.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class InviteShowKeyboardTask extends TimerTask {
	final InviteActivity activity;

	InviteShowKeyboardTask(InviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		InputMethodManager inputManager = (InputMethodManager) activity.et_userphone.getContext()
			.getSystemService(Context.INPUT_METHOD_SERVICE);
        	inputManager.showSoftInput(activity.et_userphone, 0);
	}
}
