/*
 * Adapts a list of items into control-bar menu rows, inflating each row from a layout and reusing
 * recycled rows through a ControlBarViewHolder kept in the view tag. Row height is derived once
 * from the screen size at construction.
 */
package com.bramelio.pospay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.bramelio.pospay.R;
import com.bramelio.pospay.utils.ScreenUtils;

import java.util.ArrayList;

public class ControlBarAdapter<T> extends BaseAdapter {

	private ArrayList<T> items = null;
	
	private Context context;
	
	private int itemHeight;
	
	public ControlBarAdapter(Context context,ArrayList<T> items){
		this.items = items;
		this.context = context;
		
		// 获取屏幕尺寸
		itemHeight = ScreenUtils.getScreenSize(context)[1];
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		ControlBarViewHolder holder;
		View view = convertView;
		
		if (view == null){
			view = LayoutInflater.from(context).inflate(R.layout.menu_item_controlbar, parent, false);
			holder = new ControlBarViewHolder(this,view);
			
			// Only freshly inflated rows get this height, and recycled rows keep it. With a value
			// of 1920 the row is (int)(1920 * 0.039) = 74 px.
			holder.getTextView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int)(itemHeight * 0.039 )));
			
			view.setTag(holder);
		} else {
			holder = (ControlBarViewHolder) view.getTag();
		}
		
		// Each item is cast to String, so items must hold Strings at run time or this throws
		// ClassCastException.
		holder.getTextView().setText((String)items.get(position));
		
		return view;
	}
}
