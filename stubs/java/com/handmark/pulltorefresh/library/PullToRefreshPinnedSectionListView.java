/*
 * Stand-in for the app's PullToRefresh list of day sections, which no registry serves: a ListView
 * inside the pull layout. The list carries one empty header view, so adapter rows start at list
 * position 1.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class PullToRefreshPinnedSectionListView extends PullToRefreshBase<ListView> {

	public PullToRefreshPinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs, new ListView(context));
		ListView list = getRefreshableView();
		list.addHeaderView(new View(context), null, false);
	}
}
