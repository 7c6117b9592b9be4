/*
 * When the popup menu closes, releases the ButterKnife view bindings held for PaySelectMenu, so
 * they are freed on each dismissal.
 */
package com.bramelio.pospay.view;

import android.widget.PopupWindow;

import butterknife.ButterKnife;

class MenuDismissListener implements PopupWindow.OnDismissListener {
    final PaySelectMenu menu;

    MenuDismissListener(PaySelectMenu paySelectMenu) {
        this.menu = paySelectMenu;
    }
    @Override
    public void onDismiss() {
        ButterKnife.unbind(menu);
    }
}
