/*
 * Stand-in for the PullToRefresh library's OnRefreshListener2 (obfuscated as m), which no registry
 * serves as a jar: a(..) is called on a pull down at the start, b(..) on a pull up at the end.
 */
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface m<V extends View> {

	void a(e<V> refreshView);

	void b(e<V> refreshView);
}
