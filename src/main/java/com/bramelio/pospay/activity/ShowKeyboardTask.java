/*
 * Timer task that asks the input method service to show the soft keyboard for the refund-code
 * field on CancelByCodeActivity.
 */
package com.bramelio.pospay.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
    final CancelByCodeActivity activity;

    ShowKeyboardTask(CancelByCodeActivity cancelByCodeActivity) {
        this.activity = cancelByCodeActivity;
    }

    /**
     * TimerTask.run executes on the Timer's own thread, not on the main thread.
     */
    @Override
    public void run() {
        ((InputMethodManager) this.activity.mhtrefundno_edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.activity.mhtrefundno_edit, 0);
    }
}
