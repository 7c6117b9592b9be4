/*
 * Exposes login, transaction history and reversal as public methods, each delegating unchanged to
 * the base class. Login loads keys before building its request; reversal runs on the transaction
 * service while the other two use the local service.
 */
package com.bramelio.pospay.requester;

import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.view.LoadingDialog;

public class LoginRequester extends BaseRequester {

	public LoginRequester(ResultCallback listener, LoadingDialog view) {
		super(listener, view);
	}

	@Override
	public int requestLogin(String username, String password) {
		return super.requestLogin(username, password);
	}

	@Override
	public int requestTransHistory(String timeFlag, String statusFlag,
			String cursor) {
		return super.requestTransHistory(timeFlag, statusFlag, cursor);
	}

	@Override
	public int requestRevTrans(String transId) {
		return super.requestRevTrans(transId);
	}

}
