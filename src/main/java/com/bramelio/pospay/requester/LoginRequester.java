package com.bramelio.pospay.requester;

import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.view.LoadingDialog;

/**
 * Makes the login, transaction history and reversal requests public. Of these, only login loads
 * keys before building its request.
 */
public class LoginRequester extends BaseRequester {

	public LoginRequester(ResultCallback listener, LoadingDialog view) {
		super(listener, view);
	}

	@Override
	public int requestLogin(String clientId, String identification) {
		return super.requestLogin(clientId, identification);
	}

	@Override
	public int requestTransHistory(String tradeType, String queryType,
			String cursor) {
		return super.requestTransHistory(tradeType, queryType, cursor);
	}

	@Override
	public int requestRevTrans(String cashierId) {
		return super.requestRevTrans(cashierId);
	}

}
