/*
 * Sends taps on the after-sales support button of the cancel-confirm screen to
 * cancelConfirmSalesupporBnClick. Debouncing drops repeat taps until the first has been handled.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SalesupportClickListener extends DebouncingOnClickListener {
    private final CancelConfirmActivity activity;
    final CancelConfirmActivity$$ViewBinder binder;

    SalesupportClickListener(CancelConfirmActivity$$ViewBinder binder, CancelConfirmActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.cancelConfirmSalesupporBnClick();
    }
}
