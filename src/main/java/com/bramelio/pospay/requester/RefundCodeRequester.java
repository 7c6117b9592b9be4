/*
 * Makes the refund code check public and delegates it unchanged, so the caller gets back the task
 * id that cancelTask accepts.
 */
package com.bramelio.pospay.requester;

import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.view.LoadingDialog;

public class RefundCodeRequester extends BaseRequester {

	public RefundCodeRequester(ResultCallback listener, LoadingDialog view) {
		super(listener, view);
	}

	@Override
	public int requestRefundCodeCheck(String refundCode) {
		return super.requestRefundCodeCheck(refundCode);
	}

}
