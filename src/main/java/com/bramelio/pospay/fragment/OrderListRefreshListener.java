package com.bramelio.pospay.fragment;

import android.widget.ListView;

class OrderListRefreshListener implements com.handmark.pulltorefresh.library.m<ListView> {
    final OrderItemFragment fragment;

    OrderListRefreshListener(OrderItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.handmark.pulltorefresh.library.e<ListView> refreshView) {

    }

    @Override
    public void b(com.handmark.pulltorefresh.library.e<ListView> refreshView) {
        // Requests the next page from the stored cursor with the current filters. Nothing is
        // cleared here.
        fragment.ordersPresenter.requestTransHistory(fragment.timeFilter, fragment.statusFilter,
                fragment.orderStore.getTransHistoryListCursor());
    }
}
