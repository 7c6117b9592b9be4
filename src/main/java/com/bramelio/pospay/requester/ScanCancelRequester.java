/*
 * Makes the scan cancel request public; cancelToken, transId and refundCode pass through in order,
 * and the request runs on the transaction service.
 */
package com.bramelio.pospay.requester;

import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.view.LoadingDialog;

public class ScanCancelRequester extends BaseRequester {

	public ScanCancelRequester(ResultCallback listener, LoadingDialog view) {
		super(listener, view);
	}

	@Override
	public int requestScanCancel(String cancelToken, String transId,
			String refundCode) {
		return super.requestScanCancel(cancelToken, transId, refundCode);
	}

}
