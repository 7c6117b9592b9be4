package com.bramelio.pospay.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class CancelTradePasswordFocusTask extends TimerTask {
        final CancelTradeActivity activity;

        CancelTradePasswordFocusTask(CancelTradeActivity activity) {
            this.activity = activity;
        }

        /**
         * A Timer calls this on its own thread.
         * Flag 0 asks to show the keyboard for the password
         * field.
         */
        public void run() {
            ((InputMethodManager) this.activity.userpasswd_edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.activity.userpasswd_edit, 0);
        }
    }
