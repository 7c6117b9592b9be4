/*
 * Builds a horizontally scrolling row of equal-width text tabs from a ViewPager adapter's titles.
 * Call setViewPager before any tab is tapped, because onClick drives the stored pager.
 * setViewPager also makes this view the pager's page listener, so outside code registers through
 * setOnPageChangeListener and every call is forwarded to it. Tabs are built only inside
 * setViewPager, so a change in the adapter's count needs another call.
 */
package com.bramelio.pospay.library.viewindicator;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one for each page title of a ViewPager: a tap selects the page, and the marked
 * tab follows the pager.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * Holds one TextView per page, with child index equal to page position; it is the scroll
	 * view's only child.
	 */
	private final LinearLayout tabs;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		// Stretches the row to the view's width when the tabs are narrower in total, so the
		// weighted tabs share the whole width.
		setFillViewport(true);
		tabs = new LinearLayout(context);
		addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** Builds the tabs from the pager's adapter and follows the pager's page changes. */
	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		// r7's ViewPager holds one listener: this one, which passes every call on to listener.
		pager.setOnPageChangeListener(this);
		tabs.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		// 12 dp in pixels: at a density of 2.0 this is 24 px on every side.
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(padding, padding, padding, padding);
			// The page index that onClick later sends to the pager.
			tab.setTag(i);
			tab.setOnClickListener(this);
			// Width 0 with weight 1 gives every tab an equal share of the row.
			tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		select(pager.getCurrentItem());
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View tab) {
		// Only moves the pager; the tab is marked when the pager reports onPageSelected.
		viewPager.setCurrentItem((Integer) tab.getTag());
	}

	/**
	 * Marks only the tab at position and centres it: in a view 400 px wide, a tab at left 300 and
	 * 100 px wide scrolls to 300 - (400 - 100) / 2 = 150.
	 */
	private void select(int position) {
		for (int i = 0; i < tabs.getChildCount(); i++) {
			TextView tab = (TextView) tabs.getChildAt(i);
			tab.setSelected(i == position);
			tab.setTextColor(i == position ? Color.parseColor("#1565C0") : Color.parseColor("#666666"));
		}
		View selected = tabs.getChildAt(position);
		// getChildAt returns null for a position with no tab, such as 0 on an empty adapter, so no
		// scroll is attempted.
		if (selected != null) {
			smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		select(position);
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
