package com.bramelio.pospay.activity;

import android.support.v4.view.dk;

/**
 * 主控页面表分页改变监听器
 */
class MainPageChangeListener implements dk {

    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Every callback is empty, so registering this listener changes no behaviour.
     */
    @Override
    public void a(int arg0) {
    }

    @Override
    public void a(int arg0, float arg1, int arg2) {

    }

    @Override
    public void b(int arg0) {
    }

}
