/*
 * Stand-in for the MaterialDesign library's floating action button, which no registry serves: a
 * round clickable image button; the image is the layout's android:src.
 */
package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class ButtonFloat extends ImageButton {

	public ButtonFloat(Context context, AttributeSet attrs) {
		super(context, attrs);
		GradientDrawable circle = new GradientDrawable();
		circle.setShape(GradientDrawable.OVAL);
		// The colour is fixed, and it replaces any android:background the layout set; the
		// library's ButtonFloat takes its colour from the layout.
		circle.setColor(Color.parseColor("#1E88E5"));
		setBackground(circle);
		setElevation(6 * context.getResources().getDisplayMetrics().density);
	}
}
