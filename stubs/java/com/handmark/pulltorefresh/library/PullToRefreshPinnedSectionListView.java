/*
 * Stand-in for the app's PullToRefresh list of day sections, which no registry serves: a ListView
 * inside the pull layout. The list carries one empty header view, so adapter rows start at list
 * position 1. Besides the drag past the end that the base layout watches, a scroll or fling by the
 * user that brings the last row into view also asks for the next rows.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class PullToRefreshPinnedSectionListView extends e<ListView> {

	public PullToRefreshPinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs, new EndWatchingListView(context));
		ListView list = getRefreshableView();
		list.addHeaderView(new View(context), null, false);
		((EndWatchingListView) list).owner = this;
	}

	/**
	 * Keeps its own scroll listener and hands every call on to the one the app sets, since a
	 * ListView holds only one.
	 */
	private static class EndWatchingListView extends ListView implements AbsListView.OnScrollListener {

		PullToRefreshPinnedSectionListView owner;
		private OnScrollListener appListener;
		private int scrollState = SCROLL_STATE_IDLE;

		EndWatchingListView(Context context) {
			super(context);
			super.setOnScrollListener(this);
		}

		@Override
		public void setOnScrollListener(OnScrollListener listener) {
			appListener = listener;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int state) {
			scrollState = state;
			if (appListener != null) {
				appListener.onScrollStateChanged(view, state);
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
				int totalItemCount) {
			if (scrollState != SCROLL_STATE_IDLE && totalItemCount > 0
					&& firstVisibleItem + visibleItemCount >= totalItemCount) {
				owner.pullFromEnd();
			}
			if (appListener != null) {
				appListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
			}
		}
	}
}
