/*
 * Sends taps on the back control of the cancel-confirm screen to the activity's
 * backBnClickHandler. The debouncing base class ignores further taps that arrive before the
 * current one has been handled.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener2 extends DebouncingOnClickListener {
    private final CancelConfirmActivity activity;
    final CancelConfirmActivity$$ViewBinder binder;

    BackClickListener2(CancelConfirmActivity$$ViewBinder binder, CancelConfirmActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.backBnClickHandler();
    }
}
