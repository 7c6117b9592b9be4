/*
 * When a HeaderMenu is dismissed, calls ButterKnife.unbind, which clears the menu's bound button
 * fields through its view binder.
 */
package com.bramelio.pospay.view;

import android.widget.PopupWindow;

import butterknife.ButterKnife;

class HeaderMenuDismissListener implements PopupWindow.OnDismissListener {
    final HeaderMenu menu;

    HeaderMenuDismissListener(HeaderMenu filter) {
        this.menu = filter;
    }

    @Override
    public void onDismiss() {
        ButterKnife.unbind(menu);
    }
}
