/*
 * Passes taps on the header menu button to the activity's headerMenuClick. The debouncing base
 * class ignores repeat taps while one is in progress.
 */
package com.bramelio.pospay.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

class HeaderMenuClickListener2 extends DebouncingOnClickListener {
    private final CancelConfirmActivity activity;
    final CancelConfirmActivity$$ViewBinder binder;
    private final Finder finder;

    HeaderMenuClickListener2(CancelConfirmActivity$$ViewBinder binder, CancelConfirmActivity activity, Finder finder) {
        this.binder = binder;
        this.activity = activity;
        this.finder = finder;
    }

    @Override
    public void doClick(View view) {
        // The finder casts the generic clicked View to ImageButton, because that is the parameter
        // type headerMenuClick expects.
        this.activity.headerMenuClick((ImageButton) this.finder.castParam(view, "doClick", 0, "headerMenuClick", 0));
    }
}
