/*
 * Renders each log string as one row inflated from the overlay's log item layout.
 */
package com.hannesdorfmann.debugoverlay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class LogAdapter extends BaseLogAdapter<String> {

    public LogAdapter(Context context) {
        super(context);
    }

    @Override
    public View createView(int type, ViewGroup parent) {

        return inflater.inflate(OverlayDefaults.DefaultLayoutIds.item_logmsg, parent, false);
    }

    @Override
    public void bindView(int position, int type, View view) {
        // The whole row is cast to TextView, so that layout's root must be a TextView.
        TextView textView = (TextView) view;
        String message = items.get(position);
        textView.setText(message);
    }
}
