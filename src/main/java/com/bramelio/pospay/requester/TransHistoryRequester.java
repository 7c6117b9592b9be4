/*
 * The request runs on the local service; the returned int is the task's hashCode, which cancelTask
 * takes to stop it, and the result reaches the listener through matches.
 */
package com.bramelio.pospay.requester;

import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.view.LoadingDialog;

/**
 * Makes requestTransHistory public; timeFlag, statusFlag and cursor pass through unchanged.
 */
public class TransHistoryRequester extends BaseRequester {

	public TransHistoryRequester(ResultCallback listener, LoadingDialog view) {
		super(listener, view);
	}

	@Override
	public int requestTransHistory(String timeFlag, String statusFlag,
			String cursor) {
		return super.requestTransHistory(timeFlag, statusFlag, cursor);
	}

}
