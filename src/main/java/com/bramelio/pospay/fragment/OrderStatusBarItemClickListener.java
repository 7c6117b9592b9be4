/*
 * Applies a choice from the status popup. It shows the chosen label in status_bar_value, closes
 * the popup, sets statusFilter from the label, clears loaded orders, and requests history again
 * from the first page.
 */
package com.bramelio.pospay.fragment;

import android.view.View;
import android.widget.AdapterView;

import shared.lib.common.core.util.StringUtil;

class OrderStatusBarItemClickListener implements AdapterView.OnItemClickListener {
    final OrderItemFragment fragment;

    OrderStatusBarItemClickListener(OrderItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long l) {
        fragment.status_bar_value.setText(fragment.statusMenuItems.get(position));
        fragment.statusMenuPopup.dismiss();

        String txnStatus = fragment.statusMenuItems.get(position);
        // Labels map to filters as 全部 to "0", 成功 to "1" and 撤销 to "2"; any other label leaves
        // statusFilter unchanged.
        if (StringUtil.equals(txnStatus, "全部")) {
            fragment.statusFilter = "0";
        }
        if (StringUtil.equals(txnStatus, "成功")) {
            fragment.statusFilter = "1";
        }
        if (StringUtil.equals(txnStatus, "撤销")) {
            fragment.statusFilter = "2";
        }
        // Clearing orderItems and loadedDays and resetting the cursor to "0" makes the new request
        // start from the first page instead of adding to results for the old filter.
        fragment.orderItems.clear();
        fragment.loadedDays.clear();
        fragment.orderStore.setTransHistoryListCursor("0");

        fragment.ordersPresenter.requestTransHistory(fragment.timeFilter,
                fragment.statusFilter, fragment.orderStore.getTransHistoryListCursor());
        fragment.showLoading();
    }
}
