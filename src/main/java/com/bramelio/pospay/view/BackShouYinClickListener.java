/*
 * Debounced click listener that forwards each accepted click to PaySelectMenu.backShouYinHandler;
 * the ButterKnife base class drops rapid repeat taps.
 */
package com.bramelio.pospay.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackShouYinClickListener extends DebouncingOnClickListener {
    final PaySelectMenu$$ViewBinder binder;
    private final PaySelectMenu menu;

    BackShouYinClickListener(PaySelectMenu$$ViewBinder finder_binding, PaySelectMenu paySelectMenu) {
        this.binder = finder_binding;
        this.menu = paySelectMenu;
    }
    @Override
    public void doClick(View view) {
        menu.backShouYinHandler();
    }
}
