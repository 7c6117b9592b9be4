/*
 * Sends a debounced click on the scan screen's header menu button to
 * ScanQrActivity.headerMenuClick, passing the clicked view typed as an ImageButton.
 */
package com.bramelio.pospay.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

class HeaderMenuClickListener extends DebouncingOnClickListener {
    final ScanQrActivity$$ViewBinder binder;
    private final ScanQrActivity activity;
    private final Finder finder;

    HeaderMenuClickListener(ScanQrActivity$$ViewBinder scanQrActivity_$$ViewBinder, ScanQrActivity scanQrActivity, Finder finder) {
        this.binder = scanQrActivity_$$ViewBinder;
        this.activity = scanQrActivity;
        this.finder = finder;
    }

    @Override
    public void doClick(View view) {
        // castParam checks that the clicked view is an ImageButton. If it is not, it throws an
        // error naming doClick and headerMenuClick, so a wrong view type fails at the first click.
        this.activity.headerMenuClick((ImageButton) this.finder.castParam(view, "doClick", 0, "headerMenuClick", 0));
    }
}
