/*
 * Base list adapter for log entries: it holds the items and a layout inflater, and its getView
 * asks subclasses to createView when no recycled view exists and then always calls bindView.
 */
package com.hannesdorfmann.debugoverlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLogAdapter<D> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;

    /**
     * Callers change this list through getItems and must then call notifyDataSetChanged.
     */
    protected List<D> items = new ArrayList<D>();

    public BaseLogAdapter(Context context){
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public List<D> getItems(){
        return items;
    }

    @Override public int getCount() {
        return items.size();
    }

    @Override public D getItem(int position) {
        return items.get(position);
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    @Override public long getItemId(int position) {
        return 0;
    }

    public abstract View createView(int type, ViewGroup parent);

    public abstract void bindView(int position, int type, View view);

    @Override public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);
        View view;

        // A recycled view is reused without checking its type; ListView passes back only views of
        // the same view type.
        if(convertView == null){
            view = createView(type, parent);
        } else {
            view = convertView;
        }

      bindView(position, type, view);

      return view;
    }
}
