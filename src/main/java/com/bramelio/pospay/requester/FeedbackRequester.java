/*
 * Makes the feedback request public; suggestion and phone go unchanged to the local-service
 * feedback request and the task id comes back.
 */
package com.bramelio.pospay.requester;

import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.view.LoadingDialog;

public class FeedbackRequester extends BaseRequester {

	public FeedbackRequester(ResultCallback listener, LoadingDialog view) {
		super(listener, view);
	}

	@Override
	public int requestFeedback(String suggestion, String phone) {
		return super.requestFeedback(suggestion, phone);
	}

}
