/*
 * Makes only the refund code check public, building the refund code query and returning the
 * started task's id for cancelTask.
 */
package com.bramelio.pospay.requester;

import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.view.LoadingDialog;

public class CheckQueryRequester extends BaseRequester {

	public CheckQueryRequester(ResultCallback listener, LoadingDialog view) {
		super(listener, view);
	}

	@Override
	public int requestRefundCodeCheck(String refundCode) {
		return super.requestRefundCodeCheck(refundCode);
	}

}
