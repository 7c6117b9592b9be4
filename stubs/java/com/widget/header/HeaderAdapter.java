/*
 * Stand-in for a list-header adapter interface that no registry serves: an adapter that tells
 * which of its rows are section headers.
 */
package com.widget.header;

import android.widget.ListAdapter;

public interface HeaderAdapter extends ListAdapter {

	boolean isHeader(int position);
}
