/*
 * Handles the outcome of a transaction-history request made for OrderItemFragment. Timeout and
 * error dismiss loadingDialog and show an ErrorToast. Success parses the returned order JSON into
 * the fragment, refreshes the adapter and pull-to-refresh list, and switches between the empty
 * state and the list. It also stores the next cursor, which decides whether pulling up can load
 * more. Relogin shows a dialog whose accept button leads to UserLoginActivity through
 * OrderLoginRedirectClick.
 */
package com.bramelio.pospay.fragment;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.gc.materialdesign.widgets.Dialog;
import com.gc.materialdesign.views.ButtonFlat;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.bramelio.pospay.task.handler.ExtendedResultHandler;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.view.ErrorToast;

import shared.lib.common.core.util.StringUtil;

import java.util.HashMap;

class OrderQueryCallback extends ExtendedResultHandler {
    final OrderItemFragment fragment;

    OrderQueryCallback(OrderItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeout(TaskResult taskResult) {
        // loadingDialog is dismissed without a null check, so it must exist by the time this
        // callback runs.
        fragment.loadingDialog.dismiss();
        (new ErrorToast(fragment.getActivity()))
                .setMessage("通讯超时").show();
    }

    @Override
    public void onError(TaskResult taskResult) {
        fragment.loadingDialog.dismiss();
        (new ErrorToast(fragment.getActivity()))
                .setMessage(taskResult.respMsg).show();
    }

    @Override
    public void onSuccess(TaskResult taskResult) {
        HashMap<String, String> resp = taskResult.extras;
        if (resp.containsKey("orderJson")) {
            String orderList = resp.get("orderJson");
            String cursor = resp.get("cursor");

            // parseOrders returns a count that picks the view below; the adapter is notified
            // afterwards so the list redraws with the parsed data.
            int count = fragment.parseOrders(orderList);
            fragment.ordersAdapter.notifyDataSetChanged();
            // Ends any pull-up refresh started by OrderListRefreshListener, so its indicator stops
            // before the mode is changed below.
            fragment.orders_list.onRefreshComplete();
            // A zero count from parseOrders shows the empty state. Any other value shows the
            // list.
            switch (count) {
                case 0:

                    fragment.showEmptyState();
                    break;
                default:
                    fragment.showOrderList();
                    break;
            }
            // A non-blank cursor, say "20", is saved and pull-from-end stays on so the next
            // pull-up sends "20". A blank cursor resets it to "0" and turns pulling off, so no
            // further page can be requested.
            if (!StringUtil.isBlank(cursor)) {
                fragment.orderStore.setTransHistoryListCursor(cursor);
                fragment.orders_list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            } else {
                fragment.orderStore.setTransHistoryListCursor("0");
                fragment.orders_list.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        } else {
            (new ErrorToast(fragment.getActivity()))
                    .setMessage("数据获取失败").show();
        }
    }

    @Override
    public void onReloginRequired(TaskResult taskResult) {
        // The dialog has a title and no body text; the accept button is relabelled and recoloured
        // after show().
        final Dialog dialog = new Dialog(
                fragment.getActivity(), "账户登录冲突，请重新登录", "");
        dialog.show();
        dialog.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        ButtonFlat buttonOk = dialog.getButtonAccept();
        buttonOk.setText("是");
        TextView tv = buttonOk.getTextView();
        tv.setTextColor(Color.parseColor("#1E212F"));
        // The listener passed here dismisses this dialog, starts UserLoginActivity and calls
        // finish() on what getActivity() returns.
        dialog.setOnAcceptButtonClickListener(new OrderLoginRedirectClick(this, dialog));

    }
}
