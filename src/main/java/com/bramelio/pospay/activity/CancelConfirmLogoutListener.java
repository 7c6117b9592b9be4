/*
 * Header logout action for the cancel-confirm screen; each tap is passed unchanged to the
 * activity's controller, and nothing is kept between taps.
 */
package com.bramelio.pospay.activity;

import com.bramelio.pospay.view.LogoutListener;

class CancelConfirmLogoutListener implements LogoutListener {
    final CancelConfirmActivity activity;

    CancelConfirmLogoutListener(CancelConfirmActivity activity) {
        this.activity = activity;
    }

    /**
     * This onLogoutClick logs out through controller.
     */
    @Override
    public void onLogoutClick() {
        activity.controller.requestLogout();
    }
}
