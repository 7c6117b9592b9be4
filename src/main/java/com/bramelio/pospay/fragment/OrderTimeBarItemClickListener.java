/*
 * Applies a choice from the time-range popup. It shows the label in time_bar_value, closes the
 * popup, turns the label into timeFilter, clears loaded orders, resets the cursor, and requests
 * history with the new time filter and the current statusFilter.
 */
package com.bramelio.pospay.fragment;

import android.view.View;
import android.widget.AdapterView;

import shared.lib.common.core.util.StringUtil;

class OrderTimeBarItemClickListener implements AdapterView.OnItemClickListener {
    final OrderItemFragment fragment;

    OrderTimeBarItemClickListener(OrderItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long l) {
        // The label shown here comes from the same list entry used for the mapping below, so the
        // displayed range and the filter sent always match.
        fragment.time_bar_value.setText(fragment.timeMenuItems.get(position));
        fragment.timeMenuPopup.dismiss();

        String daySpan = fragment.timeMenuItems.get(position);
        // Mapping: 今日 gives "1", 7日内 "2", 30日内 "3", 3个月内 "4", 12个月内 "5" and 全部 "0"; a label
        // outside this set keeps the previous timeFilter.
        if (StringUtil.equals(daySpan, "今日")) {
            fragment.timeFilter = "1";
        }
        if (StringUtil.equals(daySpan, "7日内")) {
            fragment.timeFilter = "2";
        }
        if (StringUtil.equals(daySpan, "30日内")) {
            fragment.timeFilter = "3";
        }
        if (StringUtil.equals(daySpan, "3个月内")) {
            fragment.timeFilter = "4";
        }
        if (StringUtil.equals(daySpan, "12个月内")) {
            fragment.timeFilter = "5";
        }
        if (StringUtil.equals(daySpan, "全部")) {
            fragment.timeFilter = "0";
        }
        // Resetting the cursor to "0" and clearing orderItems and loadedDays makes the request
        // start from the first page for the new range.
        fragment.orderItems.clear();
        fragment.loadedDays.clear();
        fragment.orderStore.setTransHistoryListCursor("0");

        fragment.ordersPresenter.requestTransHistory(fragment.timeFilter,
                fragment.statusFilter, fragment.orderStore.getTransHistoryListCursor());
        // showLoading is called after the request starts; OrderQueryCallback later shows the list
        // or the empty state when a successful reply arrives.
        fragment.showLoading();

    }
}
