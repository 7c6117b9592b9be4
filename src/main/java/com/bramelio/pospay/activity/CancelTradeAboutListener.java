/*
 * Opens AboutMeActivity over CancelTradeActivity when the about-me callback fires. The
 * cancel-trade screen is not finished.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;

import com.bramelio.pospay.view.AboutMeListener;

class CancelTradeAboutListener implements AboutMeListener {
	final CancelTradeActivity activity;

	CancelTradeAboutListener(CancelTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAboutMeClick() {
		Intent intent = new Intent(activity, AboutMeActivity.class);
		activity.startActivity(intent);
	}
}
