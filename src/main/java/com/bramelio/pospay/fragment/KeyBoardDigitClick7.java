/*
 * Forwards each debounced click to ShouYinItemFragment.keyBoardDigitBnClick, converting the
 * clicked view to the Button type that method declares.
 */
package com.bramelio.pospay.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class KeyBoardDigitClick7 extends DebouncingOnClickListener {
    final ShouYinItemFragment$$ViewBinder binder;
    private final ShouYinItemFragment fragment;
    private final ButterKnife.Finder finder;

    KeyBoardDigitClick7(ShouYinItemFragment$$ViewBinder binder, ShouYinItemFragment fragment, ButterKnife.Finder finder) {
        this.binder = binder;
        this.fragment = fragment;
        this.finder = finder;
    }

    @Override
    public void doClick(View p0) {

        // ButterKnife's castParam does the Button cast; the string and index arguments are used
        // only to describe a failed cast.
        fragment.keyBoardDigitBnClick(finder.<Button>castParam(p0, "doClick", 0, "keyBoardDigitBnClick", 0));
    }
}
