/*
 * Only forwards both inflation constructors to RelativeLayout so XML can name this class; it adds
 * no measuring, layout or attribute handling of its own.
 */
package com.bramelio.pospay.library.percent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout used by the layouts under this name; it lays out as a plain RelativeLayout.
 */
public class PercentRelativeLayout extends RelativeLayout {

	public PercentRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
