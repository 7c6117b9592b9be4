/*
 * Calls CancelByCodeActivity.cancelByCodeSaleSupportBnClick for each click that the ButterKnife
 * debouncing base class lets through to doClick. The clicked view is not used.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelByCodeSupportClick extends DebouncingOnClickListener{
	final CancelByCodeActivity$$ViewBinder binder;
	private final CancelByCodeActivity activity;

	CancelByCodeSupportClick(CancelByCodeActivity$$ViewBinder binder, CancelByCodeActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view){
		activity.cancelByCodeSaleSupportBnClick();
	}
}
