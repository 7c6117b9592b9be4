/*
 * Sends taps on the cancel-confirm button to the activity's cancelConfirmBnClickHandler. The
 * debouncing base class drops repeat taps until the current one is handled, so a double tap starts
 * one handler run.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelConfirmBnClickListener extends DebouncingOnClickListener {
    private final CancelConfirmActivity activity;
    final CancelConfirmActivity$$ViewBinder binder;

    CancelConfirmBnClickListener(CancelConfirmActivity$$ViewBinder binder, CancelConfirmActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.cancelConfirmBnClickHandler();
    }
}
