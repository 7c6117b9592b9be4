/*
 * Stand-in for the MaterialDesign library's dialog, which no registry serves: a card with a title,
 * a message, an accept button and an optional cancel button. Its views are built in onCreate, so
 * the getters return them only after show().
 */
package com.gc.materialdesign.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gc.materialdesign.views.ButtonFlat;

public class Dialog extends android.app.Dialog {

	private final String title;
	private final String message;
	private String cancelText;
	private View.OnClickListener acceptListener;

	private TextView titleView;
	private TextView messageView;
	private ButtonFlat acceptButton;
	private ButtonFlat cancelButton;

	public Dialog(Context context, String title, String message) {
		super(context);
		this.title = title;
		this.message = message;
	}

	/** Adds a cancel button with this text; call it before show(). The button dismisses the dialog. */
	public void addCancelButton(String cancelText) {
		this.cancelText = cancelText;
	}

	/** The accept button's listener. Without one, the accept button dismisses the dialog. */
	public void setOnAcceptButtonClickListener(View.OnClickListener listener) {
		this.acceptListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Context context = getContext();
		float density = context.getResources().getDisplayMetrics().density;
		int padding = (int) (24 * density);

		LinearLayout card = new LinearLayout(context);
		card.setOrientation(LinearLayout.VERTICAL);
		card.setPadding(padding, padding, padding, padding / 3);
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.WHITE);
		background.setCornerRadius(4 * density);
		card.setBackground(background);

		titleView = new TextView(context);
		titleView.setText(title);
		titleView.setTextSize(20);
		titleView.setTypeface(Typeface.DEFAULT_BOLD);
		titleView.setTextColor(Color.parseColor("#1E212F"));
		card.addView(titleView);

		messageView = new TextView(context);
		messageView.setText(message);
		messageView.setTextSize(15);
		messageView.setTextColor(Color.parseColor("#666666"));
		messageView.setPadding(0, padding / 2, 0, 0);
		if (message == null || message.isEmpty()) {
			messageView.setVisibility(View.GONE);
		}
		card.addView(messageView);

		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		buttons.setGravity(Gravity.END);
		buttons.setPadding(0, padding / 2, 0, 0);
		if (cancelText != null) {
			cancelButton = new ButtonFlat(context, null);
			cancelButton.setText(cancelText);
			cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
			buttons.addView(cancelButton);
		}
		acceptButton = new ButtonFlat(context, null);
		acceptButton.setText("确定");
		acceptButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With a listener set, the dialog stays open unless the listener dismisses it; the
				// library's Dialog dismisses first and then calls the listener.
				if (acceptListener != null) {
					acceptListener.onClick(v);
				} else {
					dismiss();
				}
			}
		});
		buttons.addView(acceptButton);
		card.addView(buttons);

		setContentView(card);
		Window window = getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f),
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/** The message view. */
	public TextView getMessageTextView() {
		return messageView;
	}

	/** The title view. */
	public TextView getTitleTextView() {
		return titleView;
	}

	/** The accept button. */
	public ButtonFlat getButtonAccept() {
		return acceptButton;
	}

	/** The cancel button, or null when addCancelButton was not called. */
	public ButtonFlat getButtonCancel() {
		return cancelButton;
	}
}
