/*
 * Click listener bound by OrderItemFragment$$ViewBinder that calls the fragment's
 * cancelByCodeBnClickHandler on each debounced click; the clicked view is not passed on.
 */
package com.bramelio.pospay.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderCancelByCodeClick extends DebouncingOnClickListener {
    final OrderItemFragment$$ViewBinder binder;
    private final OrderItemFragment fragment;

    OrderCancelByCodeClick(OrderItemFragment$$ViewBinder binder, OrderItemFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {

        fragment.cancelByCodeBnClickHandler();
    }
}
