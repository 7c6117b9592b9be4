/*
 * Click listener bound by MyShopItemFragment$$ViewBinder that calls the fragment's
 * feedbackBtnClick on each debounced click, ignoring which view was clicked.
 */
package com.bramelio.pospay.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyShopFeedbackClick extends DebouncingOnClickListener {
    final MyShopItemFragment$$ViewBinder binder;
    private final MyShopItemFragment fragment;

    MyShopFeedbackClick(MyShopItemFragment$$ViewBinder binder, MyShopItemFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {

        fragment.feedbackBtnClick();
    }
}
