/*
 * Runs when the status popup closes: it makes status_bar_title visible again and sets
 * status_bar_value back to the default control-bar background drawable.
 */
package com.bramelio.pospay.fragment;

import android.view.View;
import android.widget.PopupWindow;

import com.bramelio.pospay.R;

class OrderStatusBarDismissListener implements PopupWindow.OnDismissListener {
    final OrderItemFragment fragment;

    OrderStatusBarDismissListener(OrderItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.status_bar_title.setVisibility(View.VISIBLE);
        fragment.status_bar_value
                .setBackgroundResource(R.drawable.orderitem_controlbar_value_default_bg_drawable);
    }
}
