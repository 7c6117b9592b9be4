package com.bramelio.pospay.fragment;

import android.view.View;
import android.widget.AdapterView;

import a.a.a.a.a.d;

class OrderTimeBarItemClickListener implements AdapterView.OnItemClickListener {
    final OrderItemFragment fragment;

    OrderTimeBarItemClickListener(OrderItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long l) {
        fragment.time_bar_value.setText(fragment.timeMenuItems.get(position));
        fragment.timeMenuPopup.dismiss();

        String daySpan = fragment.timeMenuItems.get(position);
        // Turns the chosen label into the time filter code sent with the query. When no check
        // below passes, timeFilter keeps its previous value.
        if (d.a(daySpan, "今日")) {
            fragment.timeFilter = "1";
        }
        if (d.a(daySpan, "7日内")) {
            fragment.timeFilter = "2";
        }
        if (d.a(daySpan, "30日内")) {
            fragment.timeFilter = "3";
        }
        if (d.a(daySpan, "3个月内")) {
            fragment.timeFilter = "4";
        }
        if (d.a(daySpan, "12个月内")) {
            fragment.timeFilter = "5";
        }
        if (d.a(daySpan, "全部")) {
            fragment.timeFilter = "0";
        }
        // Clears the list, the loaded days and the cursor before querying. This makes the new
        // filter load from the first page instead of appending to the old results.
        fragment.orderItems.clear();
        fragment.loadedDays.clear();
        fragment.orderStore.setCursor("0");

        fragment.ordersPresenter.queryOrders(fragment.timeFilter,
                fragment.statusFilter, fragment.orderStore.getCursor());
        fragment.showLoading();

    }
}
