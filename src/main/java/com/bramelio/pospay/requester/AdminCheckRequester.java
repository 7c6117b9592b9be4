/*
 * Makes the admin check request public; it builds the admin request from the password and returns
 * the started task's id.
 */
package com.bramelio.pospay.requester;

import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.view.LoadingDialog;

public class AdminCheckRequester extends BaseRequester {

	public AdminCheckRequester(ResultCallback listener, LoadingDialog view) {
		super(listener, view);
	}

	@Override
	public int requestAdminCheck(String password) {
		return super.requestAdminCheck(password);
	}

}
