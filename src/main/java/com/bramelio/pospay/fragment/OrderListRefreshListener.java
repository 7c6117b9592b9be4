/*
 * Pull-to-refresh listener for the fragment's order list. Pulling down does nothing. Pulling up
 * asks ordersPresenter for more orders with the current time and status filters and the cursor
 * held in orderStore, which OrderQueryCallback updates after each reply.
 */
package com.bramelio.pospay.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final OrderItemFragment fragment;

    OrderListRefreshListener(OrderItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.ordersPresenter.requestTransHistory(fragment.timeFilter, fragment.statusFilter,
                fragment.orderStore.getTransHistoryListCursor());
    }
}
