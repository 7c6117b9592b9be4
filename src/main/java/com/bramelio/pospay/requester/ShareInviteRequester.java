/*
 * Exposes the share request, which takes no arguments, and the inviter phone submission; both run
 * on the local service and return the started task's id.
 */
package com.bramelio.pospay.requester;

import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.view.LoadingDialog;

public class ShareInviteRequester extends BaseRequester {

	public ShareInviteRequester(ResultCallback listener, LoadingDialog view) {
		super(listener, view);
	}

	@Override
	public int requestShare() {
		return super.requestShare();
	}

	@Override
	public int requestInviterPhoneSubmit(String inviterPhone) {
		return super.requestInviterPhoneSubmit(inviterPhone);
	}

}
