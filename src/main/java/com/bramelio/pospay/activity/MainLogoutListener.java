/*
 * Header logout action for the main screen; it holds only the activity and forwards every tap to
 * its presenter.
 */
package com.bramelio.pospay.activity;

import com.bramelio.pospay.view.LogoutListener;

class MainLogoutListener implements LogoutListener {

    final MainActivity activity;

    MainLogoutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogoutClick() {
        // Logout goes straight to the presenter, with no confirmation step here.
        activity.presenter.requestLogout();
    }
}
