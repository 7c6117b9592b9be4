/*
 * Stand-in for the PullToRefresh library's base layout (obfuscated as e), which no registry serves
 * as a jar. It wraps the refreshable view and watches the touches that reach it: a drag of
 * PULL_DISTANCE dp past the end of the content asks the listener for the next rows, when the mode
 * is PULL_FROM_END. Once asked, it asks again only after k() (refresh complete).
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
	private i mode = i.DISABLED;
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
	private void pullFromEnd() {
		if (refreshing || listener == null || mode != i.PULL_FROM_END) {
			return;
		}
		refreshing = true;
		listener.b(this);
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
					pullFromEnd();
				}
				break;
			default:
				break;
		}
		return super.dispatchTouchEvent(event);
	}
}
