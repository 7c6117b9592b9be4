/*
 * Stand-in for the PullToRefresh library's base layout (obfuscated as e), which no registry serves
 * as a jar. It wraps the refreshable view and watches the touches that reach it: a drag of
 * PULL_DISTANCE dp past the end (or the start) of the content asks the listener for a refresh, as
 * the mode allows. Once asked, it asks again only after k() (refresh complete).
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public abstract class e<T extends View> extends FrameLayout {

	private static final int PULL_DISTANCE = 48;

	private final T refreshableView;
	private final float pullDistance;
	private i mode = i.PULL_FROM_START;
	private m<T> listener;
	private boolean refreshing;
	private float anchorY;

	protected e(Context context, AttributeSet attrs, T refreshableView) {
		super(context, attrs);
		this.refreshableView = refreshableView;
		pullDistance = PULL_DISTANCE * context.getResources().getDisplayMetrics().density;
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMode(i mode) {
		this.mode = mode;
	}

	public void setOnRefreshListener(m<T> listener) {
		this.listener = listener;
	}

	public T getRefreshableView() {
		return refreshableView;
	}

	/** Refresh complete: the next pull asks the listener again. */
	public void k() {
		refreshing = false;
	}

	/** Asks the listener for the rows after the end, if the mode allows and no refresh is running. */
	protected void pullFromEnd() {
		if (refreshing || listener == null || (mode != i.PULL_FROM_END && mode != i.BOTH)) {
			return;
		}
		refreshing = true;
		listener.b(this);
	}

	/** Asks the listener to refresh from the start, if the mode allows and no refresh is running. */
	protected void pullFromStart() {
		if (refreshing || listener == null || (mode != i.PULL_FROM_START && mode != i.BOTH)) {
			return;
		}
		refreshing = true;
		listener.a(this);
	}

	/**
	 * The anchor follows the finger while the content can still scroll that way, so the distance
	 * counts only the part of the drag beyond the end or the start.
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
				if ((dy < 0 && refreshableView.canScrollVertically(1))
						|| (dy > 0 && refreshableView.canScrollVertically(-1))) {
					anchorY = y;
				} else if (dy <= -pullDistance) {
					pullFromEnd();
				} else if (dy >= pullDistance) {
					pullFromStart();
				}
				break;
			default:
				break;
		}
		return super.dispatchTouchEvent(event);
	}
}
