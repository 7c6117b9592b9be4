/*
 * Pager listener for MainActivity. All three callbacks have empty bodies, so page selection,
 * scroll offsets and scroll-state changes are received and ignored.
 */
package com.bramelio.pospay.activity;

import android.support.v4.view.ViewPager;

/**
 * 主控页面表分页改变监听器
 */
class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

}
