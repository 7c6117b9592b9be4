/*
 * Holds the TextView found once in an inflated control-bar row, so ControlBarAdapter can rebind
 * recycled rows without searching the view tree again.
 */
package com.bramelio.pospay.adapter;

import android.view.View;
import android.widget.TextView;

import com.bramelio.pospay.R;

class ControlBarViewHolder {
	private TextView textView; // 文本
	final ControlBarAdapter adapter;
	
	public ControlBarViewHolder(ControlBarAdapter adapter,View item){
   		this.adapter = adapter;
   		this.textView = (TextView)item.findViewById(R.id.menu_item_controlbar);
	}

	/**
	 * @return the textView
	 */
	public TextView getTextView() {
		return textView;
	}
}
