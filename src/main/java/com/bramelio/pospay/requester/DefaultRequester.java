/*
 * Adds no overrides, so only logout, cancelTask, cancelAll and matches are callable from outside
 * the package.
 */
package com.bramelio.pospay.requester;

import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.view.LoadingDialog;

public class DefaultRequester extends BaseRequester {

	public DefaultRequester(ResultCallback listener, LoadingDialog view) {
		super(listener, view);
	}

}
