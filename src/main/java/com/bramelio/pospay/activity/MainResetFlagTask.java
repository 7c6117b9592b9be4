/*
 * Clears the static MainActivity.backPressed flag when its Timer fires, on the Timer's own
 * background thread.
 */
package com.bramelio.pospay.activity;

import java.util.TimerTask;

/**
 * 重置退出标识
 */
class MainResetFlagTask extends TimerTask {

    final MainActivity activity;

    MainResetFlagTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.backPressed = false;
    }

}
