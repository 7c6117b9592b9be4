package com.bramelio.pospay.activity;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class CancelTradePasswordFocusTask extends TimerTask {
        final CancelTradeActivity activity;

        CancelTradePasswordFocusTask(CancelTradeActivity activity) {
            this.activity = activity;
        }

        /**
         * A Timer calls this on its own thread. "input_method" equals
         * Context.INPUT_METHOD_SERVICE, and flag 0 asks to show the keyboard for the password
         * field.
         */
        public void run() {
            ((InputMethodManager) this.activity.userpasswd_edit.getContext().getSystemService("input_method")).showSoftInput(this.activity.userpasswd_edit, 0);
        }
    }
