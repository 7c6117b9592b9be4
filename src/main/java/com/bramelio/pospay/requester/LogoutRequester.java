/*
 * Overrides requestLogout, already public in the base class, with a plain delegation, so its
 * behaviour matches any other requester.
 */
package com.bramelio.pospay.requester;

import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.view.LoadingDialog;

public class LogoutRequester extends BaseRequester {

	public LogoutRequester(ResultCallback listener, LoadingDialog view) {
		super(listener, view);
	}

	@Override
	public int requestLogout() {
		return super.requestLogout();
	}

}
