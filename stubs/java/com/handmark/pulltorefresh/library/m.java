/*
 * Stand-in for the PullToRefresh library's OnRefreshListener2 (obfuscated as m), which no registry
 * serves as a jar: b(..) is called on a pull up at the end; a(..), the library's pull down at the
 * start, is never called, as the app sets no mode for it.
 */
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface m<V extends View> {

	void a(e<V> refreshView);

	void b(e<V> refreshView);
}
