/*
 * Stand-in for the PullToRefresh library's base layout, which no registry serves as a jar. It wraps the refreshable view and watches the touches that reach it: a drag of
 * PULL_DISTANCE dp past the end of the content asks the listener for the next rows, when the mode
 * is PULL_FROM_END. Once asked, it asks again only after onRefreshComplete().
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

	/** The two modes the app sets: a pull up at the end asking for more rows, or none. */
	public enum Mode {
		DISABLED,
		PULL_FROM_END
	}

	/**
	 * onPullUpToRefresh is called on a pull up at the end; onPullDownToRefresh, the pull down at
	 * the start, is never called, as the app sets no mode for it.
	 */
	public interface OnRefreshListener2<V extends View> {

		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private static final int PULL_DISTANCE = 48;

	private final T refreshableView;
	private final float pullDistance;
	/**
	 * Starts DISABLED, where the library's default mode is PULL_FROM_START, so nothing is asked
	 * for before setMode.
	 */
	private Mode mode = Mode.DISABLED;
	private OnRefreshListener2<T> listener;
	private boolean refreshing;
	private float anchorY;

	protected PullToRefreshBase(Context context, AttributeSet attrs, T refreshableView) {
		super(context, attrs);
		this.refreshableView = refreshableView;
		pullDistance = PULL_DISTANCE * context.getResources().getDisplayMetrics().density;
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener = listener;
	}

	public T getRefreshableView() {
		return refreshableView;
	}

	/** Refresh complete: the next pull asks the listener again. */
	public void onRefreshComplete() {
		refreshing = false;
	}

	/** Asks the listener for the rows after the end, if the mode allows and no refresh is running. */
	private void pullFromEnd() {
		if (refreshing || listener == null || mode != Mode.PULL_FROM_END) {
			return;
		}
		refreshing = true;
		listener.onPullUpToRefresh(this);
	}

	/**
	 * The anchor follows the finger down, and up while more content lies below, so the distance
	 * counts only the part of an upward drag beyond the end.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		float y = event.getY();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				anchorY = y;
				break;
			case MotionEvent.ACTION_MOVE:
				float dy = y - anchorY;
				if (dy >= 0 || refreshableView.canScrollVertically(1)) {
					anchorY = y;
				} else if (dy <= -pullDistance) {
					// Fires during the drag as soon as the distance is passed, with no loading
					// view shown; the library fires on release past its threshold and shows a
					// loading view.
					pullFromEnd();
				}
				break;
			default:
				break;
		}
		return super.dispatchTouchEvent(event);
	}
}
