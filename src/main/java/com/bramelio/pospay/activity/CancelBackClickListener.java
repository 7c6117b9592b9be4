/*
 * Sends a debounced back-button click on the cancel-by-code screen to
 * CancelByCodeActivity.backBnClickHandler.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelBackClickListener extends DebouncingOnClickListener {
    final CancelByCodeActivity$$ViewBinder binder;
    private final CancelByCodeActivity activity;

    CancelBackClickListener(CancelByCodeActivity$$ViewBinder cancelByCodeActivity_$$ViewBinder, CancelByCodeActivity cancelByCodeActivity) {
        this.binder = cancelByCodeActivity_$$ViewBinder;
        this.activity = cancelByCodeActivity;
    }

    /**
     * The base class's debounce means a quick double tap runs the back handler once, not twice.
     */
    @Override
    public void doClick(View view) {
        this.activity.backBnClickHandler();
    }
}
