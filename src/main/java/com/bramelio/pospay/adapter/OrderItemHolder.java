/*
 * Caches the views of one order row and copies an OrderListItem's time, amount, order number and
 * status into them. OrdersListAdapter keeps it in the row tag, calls bind on each reuse, then
 * sizes the texts and sets the row background.
 */
package com.bramelio.pospay.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramelio.pospay.R;
import com.bramelio.pospay.entity.OrderListItem;

class OrderItemHolder {

	final OrdersListAdapter adapter;

	private TextView  timeView;      // 时间
	private TextView  amountView;    // 金额
	private TextView  orderNoView;   // 订单号
	private TextView  statusView;    // 订单状态
	private LinearLayout twoRowContainer; //  两行容器
	private LinearLayout itemContainer; // 每个ItemView的容器

	public OrderItemHolder(OrdersListAdapter adapter,View item){
   		this.adapter = adapter;

		 // 设置时间
		this.timeView = (TextView)item.findViewById(R.id.order_time);
		// 设置金额
		this.amountView = (TextView)item.findViewById(R.id.order_amt);
		// 设置订单号
		this.orderNoView = (TextView)item.findViewById(R.id.order_orderno);
		// 订单状态
		this.statusView = (TextView)item.findViewById(R.id.order_status);
		// 两行容器
		this.twoRowContainer = (LinearLayout) item.findViewById(R.id.orderslist_tworow);

		// 容器
		this.itemContainer = (LinearLayout) item.findViewById(R.id.orderslist_item);

	}

	/**
	 * @return the timeView
	 */
	public TextView getTimeView() {
		return timeView;
	}

	/**
	 * 设置两行容器的背景
	 * @param color
     */
	public void setRowBackground(int color){
		// The argument is passed to setBackgroundResource, so it is a drawable resource id, and 0
		// removes any background.
		this.twoRowContainer.setBackgroundResource(color);
	}

	/**
	 * Only text is set here; text sizes and the background are applied by the adapter after
	 * binding.
	 */
	public void bind(OrderListItem item){
		this.timeView.setText(item.getOrderTime());
		this.amountView.setText(item.getOrderAmt());
		this.orderNoView.setText(item.getOrderNo());
		this.statusView.setText(item.getOrderStatus());
	}



	/**
	 * @return the amountView
	 */
	public TextView getAmountView() {
		return amountView;
	}

	/**
	 * @return the orderNoView
	 */
	public TextView getOrderNoView() {
		return orderNoView;
	}

	/**
	 * @return the statusView
	 */
	public TextView getStatusView() {
		return statusView;
	}


	/**
	 * The adapter replaces this container's layout params to fix each row's width and height.
	 */
	public LinearLayout getItemContainer() {
		return itemContainer;
	}
}
