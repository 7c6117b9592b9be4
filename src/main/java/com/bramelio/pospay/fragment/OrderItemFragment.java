/*
 * Shows transaction history as a list grouped by day, with a header row per day and filtered by a
 * status and a time range picked from two drop-down bars. onCreateView either parses a cached
 * reply for today held in ConfigStore or asks TransHistoryRequester for the first page. The
 * requester receives this fragment as its ResultCallback, and onResult hands query replies to
 * OrderQueryCallback. parseOrders turns a reply's JSON into header and item rows appended to
 * orderItems, the list given to OrdersListAdapter. orderItems and loadedDays are shared across
 * pages and are cleared together when an OrderQueryEvent starts a new query.
 */
package com.bramelio.pospay.fragment;

import shared.lib.common.core.util.StringUtil;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gc.materialdesign.views.ButtonFloat;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedSectionListView;
import com.bramelio.pospay.R;
import com.bramelio.pospay.activity.CancelConfirmActivity;
import com.bramelio.pospay.activity.CancelTradeActivity;
import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.adapter.ControlBarAdapter;
import com.bramelio.pospay.adapter.OrdersListAdapter;
import com.bramelio.pospay.app.PosPayApplication;
import com.bramelio.pospay.storage.ConfigStore;
import com.bramelio.pospay.entity.Order;
import com.bramelio.pospay.entity.OrderHistoryItemInfo;
import com.bramelio.pospay.entity.OrderListItem;
import com.bramelio.pospay.entity.Orders;
import com.bramelio.pospay.entity.event.OrderQueryEvent;
import com.bramelio.pospay.library.log.EventLogger;
import com.bramelio.pospay.library.percent.PercentLinearLayout;
import com.bramelio.pospay.library.slidingdrawer.interpolator.InterpolatorType;
import com.bramelio.pospay.library.slidingdrawer.interpolator.SlidingInterpolator;
import com.bramelio.pospay.library.slidingdrawer.widget.Panel;
import com.bramelio.pospay.library.slidingdrawer.widget.PanelListener;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.requester.TransHistoryRequester;
import com.bramelio.pospay.trans.SectionType;
import com.bramelio.pospay.view.LoadingDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;

/**
 * Acts as its own scroll, item-click, result and panel listener, so the list, the requester and
 * the cancel panel all call back into this one instance.
 */
public class OrderItemFragment extends android.support.v4.app.Fragment
		implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, ResultCallback, PanelListener {

	@Bind(R.id.current_status_bar)
	PercentLinearLayout current_status_bar;

	@Bind(R.id.status_bar_title)
	TextView status_bar_title;

	@Bind(R.id.status_bar_value)
	TextView status_bar_value;

	@Bind(R.id.time_bar_title)
	TextView time_bar_title;

	@Bind(R.id.time_bar_value)
	TextView time_bar_value;

	@Bind(R.id.search_time_range_show)
	TextView search_time_range_show;

	@Bind(R.id.search_amt_show)
	TextView search_amt_show;

	@Bind(R.id.status_bar)
	PercentLinearLayout status_bar;

	@Bind(R.id.time_bar)
	PercentLinearLayout time_bar;

	@Bind(R.id.fasttop_bn)
	ButtonFloat fasttop_bn;

	@Bind(R.id.cancelbycode_bn)
	LinearLayout cancelbycode_bn;

	@Bind(R.id.cancelbyqr_bn)
	LinearLayout cancelbyqr_bn;

	@Bind(R.id.orders_list)
	PullToRefreshPinnedSectionListView orders_list;

	@Bind(R.id.canceltrade_panel)
	Panel canceltrade_panel;

	@Bind(R.id.canceltrade_bn)
	TextView canceltrade_bn;

	@Bind(R.id.orders_list_empty_show)
	TextView orders_list_empty_show;

	/**
	 * ordersListView is the inner ListView of the pull-to-refresh wrapper; the adapter, item
	 * clicks and scroll events attach to it rather than to orders_list.
	 */
	private ListView ordersListView;
	private ControlBarAdapter<String> statusMenuAdapter;
	private ControlBarAdapter<String> timeMenuAdapter;
	/**
	 * These menu lists are refilled from statusOptions and timeOptions on every bar click and are
	 * the lists the two ControlBarAdapters display.
	 */
	ArrayList<String> statusMenuItems;
	ArrayList<String> timeMenuItems;
	private ArrayList<String> statusOptions;
	private ArrayList<String> timeOptions;
	private ListView statusMenuList;
	private ListView timeMenuList;
	/**
	 * Each popup is created on the first click of its bar and reused after that.
	 */
	PopupWindow statusMenuPopup;
	PopupWindow timeMenuPopup;

	OrdersListAdapter ordersAdapter;
	TransHistoryRequester ordersPresenter;

	LoadingDialog loadingDialog;

	/**
	 * loadedDays holds every day whose header row has already been appended; orderItems is the
	 * flat row list, with headers and items interleaved.
	 */
	HashSet<String> loadedDays;
	LinkedList<OrderListItem> orderItems;
	/**
	 * Both filters default to "1", the same values the first request in onCreateView sends;
	 * onEventMainThread reads them when a new query starts.
	 */
	String statusFilter = "1";
	String timeFilter = "1";

	ConfigStore orderStore;

	/**
	 * orderStore is built here from the application context, so it already exists when
	 * onCreateView reads the cached history.
	 */
	public OrderItemFragment() {
		super();
		orderItems = new LinkedList<OrderListItem>();
		loadedDays = new HashSet<String>();
		orderStore = com.prefs.core.PrefsFactory.create(PosPayApplication.getContext(), ConfigStore.class);
	}

	/**
	 * Only statuses "1" and "2" set a message; any other value leaves the text from an earlier
	 * call. The loading dialog is dismissed because this state ends a load.
	 */
	final void showEmptyState() {
		current_status_bar.setVisibility(View.INVISIBLE);
		fasttop_bn.setVisibility(View.GONE);
		if (StringUtil.equals(statusFilter, "1")) {
			orders_list_empty_show.setText("暂无成功记录");
		}
		if (StringUtil.equals(statusFilter, "2")) {
			orders_list_empty_show.setText("暂无撤销记录");
		}
		orders_list_empty_show.setVisibility(View.VISIBLE);
		loadingDialog.dismiss();
	}

	/**
	 * Hides the summary bar, the empty text and the jump-to-top button while a request is pending;
	 * showOrderList or showEmptyState later reverses this.
	 */
	final void showLoading() {
		loadingDialog.show();
		current_status_bar.setVisibility(View.INVISIBLE);
		orders_list_empty_show.setVisibility(View.GONE);
		fasttop_bn.setVisibility(View.GONE);
	}

	/**
	 * fasttop_bn is left alone here; onScroll sets its visibility as the list moves.
	 */
	final void showOrderList() {
		current_status_bar.setVisibility(View.VISIBLE);
		orders_list_empty_show.setVisibility(View.GONE);
		loadingDialog.dismiss();
	}

	/**
	 * Takes the reply's JSON text, updates the range and total labels and appends rows, then
	 * returns the number of day groups in this reply, not the number of rows. A day already in
	 * loadedDays gets no second header. If page one ends with day D and page two starts with D,
	 * page two adds only D's items under the existing header.
	 */
	int parseOrders(String path) {
		OrderHistoryItemInfo ordersInfo = JSON.parseObject(path,
				OrderHistoryItemInfo.class);
		this.search_time_range_show.setText(ordersInfo.getBeginDate() + "-"
				+ ordersInfo.getEndDate());
		this.search_amt_show.setText("￥" + ordersInfo.getTotalAmtFormat());
		ArrayList<Orders> orders = ordersInfo.getTransByDay();
		for (Orders order : orders) {
			String orderDay = order.getTransDay();
			boolean dayLoaded = loadedDays.contains(orderDay);
			if (dayLoaded) {
				for ( Order orderItem : order.getTransList()) {
					OrderListItem it = new OrderListItem();
					it.setType(SectionType.ITEM);
					it.setCanCancel(orderItem.getCanCancel());
					it.setMhtName(orderItem.getMerchantName());
					it.setOrderAmt("￥" + orderItem.getMhtOrderAmtFormat());
					it.setOrderAmtData(orderItem.getMhtOrderAmt());
					it.setOrderNo(orderItem.getTransId());
					it.setOrderStatus(orderItem.getTransStatus());
					it.setOrderTime(orderItem.getTransTimeStr());
					it.setPayType(orderItem.getPayChannelType());
					orderItems.add(it);
				}// order item end
				continue;
			}
			// The day is recorded before its rows are added, so later pages recognise it; its
			// header carries that day's total.
			loadedDays.add(orderDay);
			OrderListItem section = new OrderListItem();
			section.setType(SectionType.HEADER);
			section.setOrderTime(order.getTransDay());
			section.setOrderAmt("已收: ￥" + order.getTransTotalAmtFormat());
			orderItems.add(section);
			for ( Order orderItem : order.getTransList()) {
				OrderListItem it = new OrderListItem();
				it.setType(SectionType.ITEM);
				it.setCanCancel(orderItem.getCanCancel());
				it.setMhtName(orderItem.getMerchantName());
				it.setOrderAmt("￥" + orderItem.getMhtOrderAmtFormat());
				it.setOrderAmtData(orderItem.getMhtOrderAmt());
				it.setOrderNo(orderItem.getTransId());
				it.setOrderStatus(orderItem.getTransStatus());
				it.setOrderTime(orderItem.getTransTimeStr());
				it.setPayType(orderItem.getPayChannelType());
				orderItems.add(it);
			}// order item end
		}
		return orders.size();
	}

	/**
	 * Builds the fragment view. ButterKnife.bind has to run before parseOrders, because
	 * parseOrders writes to bound text views. This method uses ordersPresenter and loadingDialog,
	 * which onCreate creates.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
				   Bundle savedInstanceState) {

		View fragmentView = inflater.inflate(R.layout.fragment_orderitem,
				container, false);

		ButterKnife.bind(this, fragmentView);
		// This is undone by the matching call in onDestroyView().
		de.greenrobot.event.EventBus.getDefault().register(this);
		// With PULL_FROM_END, pulling at the bottom of the list triggers OrderListRefreshListener,
		// which is given this fragment.
		orders_list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		orders_list.setOnRefreshListener(new OrderListRefreshListener(this));
		ordersListView = orders_list.getRefreshableView();

		// A cached reply for today is shown only once: after parsing, pulling is disabled and the
		// cache is cleared, so the next view creation sends a request instead.
		String todaytTransHistoryResult = orderStore.getNowDayTransHistory();
		if (!StringUtil.isBlank(todaytTransHistoryResult)) {
			parseOrders(todaytTransHistoryResult);
			orders_list.setMode(PullToRefreshBase.Mode.DISABLED);
			orderStore.clearNowDayTransHistory();
		} else {
			// Arguments are time filter, status filter and cursor, in the same order as in
			// onEventMainThread; "0" is the cursor value that onDestroyView and onEventMainThread
			// also reset to.
			ordersPresenter.requestTransHistory("1", "1", "0");
			orders_list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
			showLoading();
		}
		// The adapter is created after the cached parse, so isEmpty reflects that data. On the
		// request path the loading state stays until the first page's reply shows the list or the
		// empty state.
		ordersAdapter = new OrdersListAdapter(getActivity(), orderItems);
		if (loadingDialog.isShowing()) {
			// waiting for the first page
		} else if (ordersAdapter.isEmpty()) {
			showEmptyState();
		} else {
			showOrderList();
		}
		ordersListView.setAdapter(ordersAdapter);
		ordersListView.setOnItemClickListener(this);
		ordersListView.setOnScrollListener(this);

		canceltrade_panel.setOnPanelListener(this);
		canceltrade_panel.setInterpolator(new SlidingInterpolator(InterpolatorType.OUT));
		return fragmentView;
	}

	@Override
	public void onResult(TaskResult result) {
		// Every result is logged and sent to the debug overlay before dispatch; only
		// QUERY_TRANS_HISTORY is acted on.
		EventLogger.log(result);
		com.hannesdorfmann.debugoverlay.OverlayManager.getInstance(getActivity()).log(result.toString());
		switch (result.funcCode) {
			case QUERY_TRANS_HISTORY:
				// A new OrderQueryCallback is made for each result and is given this fragment.
				OrderQueryCallback queryCallack = new OrderQueryCallback(this);
				queryCallack.onResult(result);
				break;
			default:
				break;
		}
	}

	/**
	 * Required by PanelListener; opening or closing the cancel panel needs no action here, and
	 * onPanelClose below is likewise empty.
	 */
	@Override
	public void onPanelOpen(Panel panel) {

	}

	@Override
	public void onPanelClose(Panel panel) {

	}

	/**
	 * Creates the option lists, the loading dialog and the requester before onCreateView, which
	 * uses the dialog and the requester; statusMenuItems and timeMenuItems start empty and are
	 * filled on each bar click.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		statusOptions = new ArrayList<String>();
		statusOptions.add("成功");
		statusOptions.add("撤销");
		statusMenuItems = new ArrayList<String>(statusOptions.size());
		timeOptions = new ArrayList<String>();
		timeOptions.add("今日");
		timeOptions.add("7日内");
		timeOptions.add("30日内");
		timeOptions.add("3个月内");
		timeOptions.add("12个月内");
		timeOptions.add("全部");
		timeMenuItems = new ArrayList<String>(timeOptions.size());

		loadingDialog = new LoadingDialog(getActivity());
		ordersPresenter = new TransHistoryRequester(this, loadingDialog);
	}

	/**
	 * Starts CancelTradeActivity with CANCEL_WAY set to "bycode"; cancelByQrBnClickHandler differs
	 * only in sending "byqr".
	 */
	@OnClick(R.id.cancelbycode_bn)
	public void cancelByCodeBnClickHandler() {
		Intent intent = new Intent(this.getActivity(), CancelTradeActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("CANCEL_WAY", "bycode");
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@OnClick(R.id.cancelbyqr_bn)
	public void cancelByQrBnClickHandler() {

		Intent intent = new Intent(this.getActivity(), CancelTradeActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("CANCEL_WAY", "byqr");
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@OnClick(R.id.fasttop_bn)
	public void fastTopBnClick(ButtonFloat summaryBox) {
		// Selection 0 jumps to the list's first row.
		ordersListView.setSelection(0);
	}

	/**
	 * After unbinding, the view fields are null, so no code that touches bound views may run
	 * later. The stored cursor goes back to "0" so it does not carry over to a new view, and the
	 * event bus registration made in onCreateView is removed.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventLogger.log("重置Cursor");
		ButterKnife.unbind(this);
		orderStore.setTransHistoryListCursor("0");
		de.greenrobot.event.EventBus.getDefault().unregister(this);
	}

	/**
	 * Runs on the main thread for each OrderQueryEvent. It requests with the current filters and
	 * cursor "0", then clears orderItems and loadedDays together so the next parse emits a header
	 * for every day again. Finally it switches to the loading state.
	 */
	public void onEventMainThread(OrderQueryEvent orderqueryevt) {
		ordersPresenter.requestTransHistory(timeFilter, statusFilter, "0");
		orderStore.setTransHistoryListCursor("0");
		orderItems.clear();
		loadedDays.clear();
		showLoading();
	}

	@Override
	public void onItemClick(AdapterView<?> listview, View itemview, int position,
							long id) {
		// The list position is shifted down by one before the adapter lookup, so list position 1
		// reads adapter row 0; header rows open nothing.
		OrderListItem orderitem = ordersAdapter.getOrder(position - 1);
		if (orderitem.getType() == SectionType.ITEM) {
			Intent intent = new Intent(this.getActivity(), CancelConfirmActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("CANCEL_WAY", "byclick");
			bundle.putString("CANCEL_ENABLE_FLAG", orderitem.getCanCancel());
			bundle.putString("CANCEL_AMT_DATA", orderitem.getOrderAmtData());
			bundle.putString("CANCEL_AMT", orderitem.getOrderAmt());
			bundle.putString("CANCEL_TIME", orderitem.getOrderTime());
			bundle.putString("CANCEL_PAYSTATUS", orderitem.getOrderStatus());
			bundle.putString("CANCEL_MHTNAME", orderitem.getMhtName());
			bundle.putString("CANCEL_PAYTYPE", orderitem.getPayType());
			bundle.putString("CANCEL_ORDERNO", orderitem.getOrderNo());
			// The order number is sent under both CANCEL_ORDERNO and ORGTRANSID.
			bundle.putString("ORGTRANSID", orderitem.getOrderNo());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {

		// The button shows only when the first row has scrolled off and the list holds more rows
		// than fit. For example, firstVisibleItem 3, visibleItemCount 5 and totalItemCount 20
		// shows it, while firstVisibleItem 0, or 5 visible out of 4, hides it.
		boolean flag = (firstVisibleItem == 0)
				|| (visibleItemCount >= totalItemCount);
		if (!flag) {
			fasttop_bn.setVisibility(View.VISIBLE);
		} else {
			fasttop_bn.setVisibility(View.GONE);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@OnClick(R.id.status_bar)
	public void statusBarClick(PercentLinearLayout controlBar) {
		// The menu is refilled every time and then the currently shown value is removed, so it
		// lists only the other choices; with two status options, one remains.
		statusMenuItems.clear();
		statusMenuItems.addAll(statusOptions);
		if (statusMenuPopup == null) {
			View menuView = LayoutInflater.from(getActivity()).inflate(
					R.layout.orders_time_contrlbar_menu, null);
			statusMenuList = (ListView) menuView
					.findViewById(R.id.menu_list);
			statusMenuAdapter = new ControlBarAdapter<String>(getActivity(), statusMenuItems);
			statusMenuList.setAdapter(statusMenuAdapter);
			// The width is taken from status_bar at the first click and kept for later openings,
			// since the popup is reused.
			statusMenuPopup = new PopupWindow(menuView, status_bar.getWidth(),
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// A background together with setOutsideTouchable lets a touch outside the popup
			// dismiss it.
			statusMenuPopup.setBackgroundDrawable(new ColorDrawable());
			statusMenuPopup.setOutsideTouchable(true);
		}
		// The changed value background and the hidden title mark the bar as open; the dismiss and
		// item listeners are set anew on every opening and receive this fragment.
		status_bar_value.setBackgroundResource(R.drawable.orderitem_controlbar_value_clicked_bg_drawable);
		status_bar_title.setVisibility(View.GONE);
		statusMenuItems.remove(status_bar_value.getText().toString());
		statusMenuAdapter.notifyDataSetChanged();
		statusMenuPopup.setOnDismissListener(new OrderStatusBarDismissListener(this));
		statusMenuList.setOnItemClickListener(new OrderStatusBarItemClickListener(this));
		statusMenuPopup.showAsDropDown(controlBar);
	}

	@OnClick(R.id.time_bar)
	public void timeBarClick(PercentLinearLayout controlBar) {
		// Same flow as statusBarClick over the six time options, except that the popup width comes
		// from the clicked bar passed in.
		timeMenuItems.clear();
		timeMenuItems.addAll(timeOptions);
		if (timeMenuPopup == null) {
			View menuView = LayoutInflater.from(getActivity()).inflate(
					R.layout.orders_time_contrlbar_menu, null);
			timeMenuList = (ListView) menuView
					.findViewById(R.id.menu_list);
			timeMenuAdapter = new ControlBarAdapter<String>(getActivity(), timeMenuItems);
			timeMenuList.setAdapter(timeMenuAdapter);
			timeMenuPopup = new PopupWindow(menuView, controlBar.getWidth(),
					ViewGroup.LayoutParams.WRAP_CONTENT);
			timeMenuPopup.setBackgroundDrawable(new ColorDrawable());
			timeMenuPopup.setOutsideTouchable(true);
		}
		time_bar_value.setBackgroundResource(R.drawable.orderitem_controlbar_value_clicked_bg_drawable);
		time_bar_title.setVisibility(View.GONE);
		timeMenuItems.remove(time_bar_value.getText().toString());
		timeMenuAdapter.notifyDataSetChanged();
		timeMenuPopup.setOnDismissListener(new OrderTimeBarDismissListener(this));
		timeMenuList.setOnItemClickListener(new OrderTimeBarItemClickListener(this));
		timeMenuPopup.showAsDropDown(controlBar);
	}

}
