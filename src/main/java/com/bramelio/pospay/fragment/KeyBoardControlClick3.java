/*
 * Forwards clicks from a view bound by ShouYinItemFragment$$ViewBinder to the fragment's
 * keyBoardControlBnClick, passing the view unchanged. The DebouncingOnClickListener base filters
 * repeated clicks before doClick runs.
 */
package com.bramelio.pospay.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KeyBoardControlClick3 extends DebouncingOnClickListener {
    final ShouYinItemFragment$$ViewBinder binder;
    private final ShouYinItemFragment fragment;

    KeyBoardControlClick3(ShouYinItemFragment$$ViewBinder binder, ShouYinItemFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {

        fragment.keyBoardControlBnClick(p0);
    }
}
