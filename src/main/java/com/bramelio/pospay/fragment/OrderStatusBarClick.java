/*
 * Click listener bound by OrderItemFragment$$ViewBinder that passes each debounced click to the
 * fragment's statusBarClick, with the view cast to the PercentLinearLayout type that method takes.
 */
package com.bramelio.pospay.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bramelio.pospay.library.percent.PercentLinearLayout;

class OrderStatusBarClick extends DebouncingOnClickListener {
    final OrderItemFragment$$ViewBinder binder;
    private final OrderItemFragment fragment;
    private final ButterKnife.Finder finder;

    OrderStatusBarClick(OrderItemFragment$$ViewBinder binder, OrderItemFragment fragment, ButterKnife.Finder finder) {
        this.binder = binder;
        this.fragment = fragment;
        this.finder = finder;
    }

    @Override
    public void doClick(View p0) {

        // castParam performs the cast to PercentLinearLayout; the other arguments only describe
        // the binding if ButterKnife reports a failed cast.
        fragment.statusBarClick(finder.<PercentLinearLayout>castParam(p0, "doClick", 0, "statusBarClick", 0));
    }
}
