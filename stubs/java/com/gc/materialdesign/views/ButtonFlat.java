/*
 * Stand-in for the MaterialDesign library's flat button, which no registry serves: a clickable
 * frame that holds its label in a TextView.
 */
package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ButtonFlat extends FrameLayout {

	private final TextView textView;

	public ButtonFlat(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		textView = new TextView(context);
		textView.setTypeface(Typeface.DEFAULT_BOLD);
		textView.setTextSize(16);
		textView.setGravity(Gravity.CENTER);
		int padding = (int) (12 * density);
		textView.setPadding(padding, padding, padding, padding);
		// Layout attributes such as android:text are not read, so the label is empty until
		// setText, unlike the library's ButtonFlat.
		addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.CENTER));
		setMinimumWidth((int) (64 * density));
		setClickable(true);
	}

	public void setText(String text) {
		textView.setText(text);
	}

	public TextView getTextView() {
		return textView;
	}
}
