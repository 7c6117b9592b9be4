/*
 * Keeps no open flag of its own: the content view's visibility is the state, read and flipped on
 * each handle tap. The setters may be called at any time; a null interpolator skips the animation
 * and a null listener skips notification.
 */
package com.bramelio.pospay.library.slidingdrawer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * Drawer whose first child is the handle and second child the content: a tap on the handle opens
 * or closes the content (closed at start) and tells the PanelListener.
 */
public class Panel extends LinearLayout implements View.OnClickListener {

	private PanelListener panelListener;
	private Interpolator interpolator;
	private View content;

	public Panel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Requires at least two children after inflation: index 0 gets the click listener and
		// index 1 becomes the content.
		getChildAt(0).setOnClickListener(this);
		content = getChildAt(1);
		content.setVisibility(View.GONE);
	}

	public void setOnPanelListener(PanelListener panelListener) {
		this.panelListener = panelListener;
	}

	public void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	@Override
	public void onClick(View handle) {
		// Anything not VISIBLE, including INVISIBLE, counts as closed, so a tap opens it.
		boolean open = content.getVisibility() != View.VISIBLE;
		content.setVisibility(open ? View.VISIBLE : View.GONE);
		if (open && interpolator != null) {
			// Slides up from one full content height below its laid-out position over 300 ms;
			// closing hides the content at once with no animation.
			Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
			slide.setDuration(300);
			slide.setInterpolator(interpolator);
			content.startAnimation(slide);
		}
		// The listener is told after the visibility has changed, so it sees the new state.
		if (panelListener != null) {
			if (open) {
				panelListener.onPanelOpen(this);
			} else {
				panelListener.onPanelClose(this);
			}
		}
	}
}
