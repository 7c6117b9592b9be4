/*
 * Only forwards both inflation constructors to LinearLayout so XML can name this class; it adds no
 * measuring, layout or attribute handling of its own.
 */
package com.bramelio.pospay.library.percent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout used by the layouts under this name; it lays out as a plain LinearLayout.
 */
public class PercentLinearLayout extends LinearLayout {

	public PercentLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PercentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
