/*
 * Implements AboutMeListener for MainActivity. Each about-me click starts AboutMeActivity on top
 * of MainActivity, which is not finished and stays on the back stack.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;

import com.bramelio.pospay.view.AboutMeListener;

class MainAboutMeListener implements AboutMeListener {

    final MainActivity activity;

    MainAboutMeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAboutMeClick() {
        activity.startActivity(new Intent(activity, AboutMeActivity.class));
    }
}
