package com.bramelio.pospay.fragment;

import android.view.View;
import android.widget.AdapterView;

import a.a.a.a.a.d;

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
        // Turns the chosen label into the status filter code. When no check below passes,
        // statusFilter keeps its previous value.
        if (d.a(txnStatus, "全部")) {
            fragment.statusFilter = "0";
        }
        if (d.a(txnStatus, "成功")) {
            fragment.statusFilter = "1";
        }
        if (d.a(txnStatus, "撤销")) {
            fragment.statusFilter = "2";
        }
        // Resets the list, the loaded days and the cursor to "0" so the new status filter starts
        // from the first page.
        fragment.orderItems.clear();
        fragment.loadedDays.clear();
        fragment.orderStore.setCursor("0");

        fragment.ordersPresenter.queryOrders(fragment.timeFilter,
                fragment.statusFilter, fragment.orderStore.getCursor());
        fragment.showLoading();
    }
}
