/*
 * Click listener bound by OrderItemFragment$$ViewBinder that hands each debounced click to the
 * fragment's fastTopBnClick, which expects a ButtonFloat.
 */
package com.bramelio.pospay.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gc.materialdesign.views.ButtonFloat;

class OrderFastTopClick extends DebouncingOnClickListener {
    final OrderItemFragment$$ViewBinder binder;
    private final OrderItemFragment fragment;
    private final ButterKnife.Finder finder;

    OrderFastTopClick(OrderItemFragment$$ViewBinder binder, OrderItemFragment fragment, ButterKnife.Finder finder) {
        this.binder = binder;
        this.fragment = fragment;
        this.finder = finder;
    }

    @Override
    public void doClick(View p0) {

        // castParam casts the View to ButtonFloat; the names and indexes only word ButterKnife's
        // error if the cast fails.
        fragment.fastTopBnClick(finder.<ButtonFloat>castParam(p0, "doClick", 0, "fastTopBnClick", 0));
    }
}
