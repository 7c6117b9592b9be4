/*
 * Runs when the time popup closes: it makes time_bar_title visible again and sets time_bar_value
 * back to the default control-bar background drawable.
 */
package com.bramelio.pospay.fragment;

import android.view.View;
import android.widget.PopupWindow;

import com.bramelio.pospay.R;

class OrderTimeBarDismissListener implements PopupWindow.OnDismissListener {
    final OrderItemFragment fragment;

    OrderTimeBarDismissListener(OrderItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.time_bar_title.setVisibility(View.VISIBLE);
        fragment.time_bar_value
                .setBackgroundResource(R.drawable.orderitem_controlbar_value_default_bg_drawable);
    }
}
