/*
 * Caches the title, value and container views of an order-list section header, and fills them from
 * an OrderListItem. OrdersListAdapter creates one per inflated header row, stores it in the row
 * tag and later resizes the container and texts.
 */
package com.bramelio.pospay.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramelio.pospay.R;
import com.bramelio.pospay.entity.OrderListItem;

class OrderHeaderHolder {

	final OrdersListAdapter adapter;
	
	private TextView titleView;
	private TextView valueView;
    private LinearLayout container;

	public OrderHeaderHolder(OrdersListAdapter adapter,View item) {
		this.adapter = adapter;
		this.titleView = (TextView) item.findViewById(R.id.orders_list_tag_title);
		this.valueView = (TextView) item.findViewById(R.id.orders_list_tag_value);
		this.container = (LinearLayout) item.findViewById(R.id.header_container);
	}
	
	

	/**
	 * @return the titleView
	 */
	public TextView getTitleView() {
		return titleView;
	}

	/**
	 * The title shows the item's order time and the value shows its order amount.
	 */
	public void bind(OrderListItem item){

		this.titleView.setText(item.getOrderTime());
		this.valueView.setText(item.getOrderAmt());

	}

	/**
	 * @return the valueView
	 */
	public TextView getValueView() {
		return valueView;
	}



	public LinearLayout getContainer() {
		return container;
	}
}
