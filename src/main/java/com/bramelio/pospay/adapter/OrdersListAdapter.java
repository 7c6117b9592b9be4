/*
 * Shows a flat list of OrderListItem entries where each entry is either a section header or an
 * order row, chosen by its SectionType. getView inflates the matching layout, binds it through an
 * OrderHeaderHolder or OrderItemHolder kept in the view tag, and then sizes containers and text
 * from the screen dimensions read once in the constructor. Headers are reported as headers to the
 * HeaderAdapter caller and are disabled for clicks.
 */
package com.bramelio.pospay.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramelio.pospay.R;
import com.bramelio.pospay.entity.OrderListItem;
import com.bramelio.pospay.trans.SectionType;
import com.bramelio.pospay.utils.ScreenUtils;
import com.widget.header.HeaderAdapter;

import lib.common.android.ui.util.DensityUtils;

import java.util.LinkedList;

public class OrdersListAdapter extends BaseAdapter implements HeaderAdapter {

	private Context context;
	private LinkedList<OrderListItem> orders;

	private int screenWidth;
	private int screenHeight;

	public OrdersListAdapter(Context context, LinkedList<OrderListItem> orders) {
		super();
		this.context = context;
		this.orders = orders;

		int[] screenSize = ScreenUtils.getScreenSize(context);

		screenWidth = screenSize[0];
		screenHeight = screenSize[1];
	}

	/**
	 * True exactly when the entry's type is SectionType.HEADER; the same test drives isEnabled and
	 * getView.
	 */
	@Override
	public boolean isHeader(int itemPosition) {
		boolean bool = false;
		if (getOrder(itemPosition).getType() == SectionType.HEADER) {
			bool = true;
		}
		return bool;
	}

	@Override
	public boolean areAllItemsEnabled() {

		return super.areAllItemsEnabled();
	}

	public OrderListItem getOrder(int position) {
		return orders.get(position);
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return getOrder(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * ListView requires each type to be below getViewTypeCount, which is 2, so the SectionType
	 * values used here must have ordinals 0 and 1.
	 */
	@Override
	public int getItemViewType(int position) {
		int type = 0;
		type = orders.get(position).getType().ordinal();
		return type;
	}

	@Override
	public int getViewTypeCount() {
		// 有两种view，
		// 1）OrderItemHolder 2）OrderHeaderHolder
		return 2;
	}

	@Override
	public boolean isEnabled(int position) {
		// 头不可选，其他可选
		boolean bool = false;
		if (orders.get(position).getType() == SectionType.HEADER) {
			bool = false;
		} else {
			bool = true;
		}
		return bool;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		OrderItemHolder itemHolder = null;
		OrderHeaderHolder headerHolder = null;

		View view = convertView;

		final OrderListItem listItem = getOrder(position);

		if (view == null) {
			if (listItem.getType() == SectionType.HEADER) {
				view = (LayoutInflater
						.from(context)
						.inflate(R.layout.orders_list_tag, parent, false));

				headerHolder = new OrderHeaderHolder(this, view);
				headerHolder.bind(listItem);

				view.setTag(headerHolder);
			}

			if (listItem.getType() == SectionType.ITEM) {
				view = (LayoutInflater
						.from(context)
						.inflate(R.layout.orders_list_item, parent, false));

				itemHolder = new OrderItemHolder(this, view);
				itemHolder.bind(listItem);

				view.setTag(itemHolder);
			}

		}  else {
			if (listItem.getType() == SectionType.HEADER) {
				headerHolder = (OrderHeaderHolder) view.getTag();
				headerHolder.bind(listItem);

			}

			if (listItem.getType() == SectionType.ITEM) {
				itemHolder = (OrderItemHolder) view.getTag();
				itemHolder.bind(listItem);
			}
		}

		// Sizes are reapplied on every call. With a screen height of 1920 px the header is
		// (int)(1920 * 0.03) = 57 px tall and its text is (int)(57 * 0.6) = 34 px.
		if (listItem.getType() == SectionType.HEADER) {
			int headerHeight = (int) (screenHeight * 0.03f);

			// 设置时间
			int headerTextSize = (int) (headerHeight * 0.6f); // 规范 12/20

			headerHolder.getContainer().setLayoutParams(new AbsListView.LayoutParams(screenWidth, headerHeight));

			headerHolder.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_PX, headerTextSize);
			headerHolder.getValueView().setTextSize(TypedValue.COMPLEX_UNIT_PX, headerTextSize);
		}

		if (listItem.getType() == SectionType.ITEM) {

			// For a height of 1920 px: row 176 px, time text 44 px, status and order number 39 px,
			// amount 66 px with a 44 px right padding.
			int rowheight = (int) (screenHeight * 0.092f); // 规范值 92/1000

			int timeSize = (int) (rowheight * 0.25f);
			// 状态设置
			TextView statusView = itemHolder.getStatusView();
			statusView.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(timeSize*0.9));
			// 设置时间
			itemHolder.getTimeView().setTextSize(TypedValue.COMPLEX_UNIT_PX, timeSize);
			// 设置金额
			TextView amountView = itemHolder.getAmountView();
			amountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeSize * 1.5f );  // 22 + （22/2） 设计值
			amountView.setPadding(0,0,timeSize,0);
			// 设置订单号
			itemHolder.getOrderNoView().setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(timeSize*0.9));  // 订单号小于交易金额

			// The cast requires the status view's parent to be a LinearLayout; the right margin is
			// then changed on this same params object.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusView.getLayoutParams();
			
			// 每一行都重新设置AbsListView.LayoutParams
			itemHolder.getItemContainer().setLayoutParams(new AbsListView.LayoutParams(screenWidth, rowheight));

			// 28 dp is converted to pixels, so this gap scales with screen density instead of
			// screen size.
			params.rightMargin = (int) DensityUtils.dpToPx(context, 28.0F);

			// The background is set only when the next row is also an item; the last row and a row
			// before a header get none, which also clears a recycled row's.
			itemHolder.setRowBackground(0);
			if(getCount() > position+1){ // 是否是最后一行
				OrderListItem itemnext = getOrder(position+1);
				if(itemnext.getType()  == SectionType.ITEM){
					itemHolder.setRowBackground(R.drawable.ordersitem_bg_drawable);
				}
			}
		}

		return view;
	}
}
