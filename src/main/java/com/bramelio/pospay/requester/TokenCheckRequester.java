/*
 * Exposes the token check and transaction history requests, both on the local service; each
 * returns an id that cancelTask accepts, and results reach the listener through matches.
 */
package com.bramelio.pospay.requester;

import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.view.LoadingDialog;

public class TokenCheckRequester extends BaseRequester {

	public TokenCheckRequester(ResultCallback listener, LoadingDialog view) {
		super(listener, view);
	}

	@Override
	public int requestTokenCheck() {
		return super.requestTokenCheck();
	}

	@Override
	public int requestTransHistory(String timeFlag, String statusFlag,
			String cursor) {
		return super.requestTransHistory(timeFlag, statusFlag, cursor);
	}

}
