/*
 * Routes a TaskResult to onTimeout, onError or onSuccess according to its status. Any other status
 * triggers no callback, including HANDLE_CANCEL, HANDLE_UNKNOWN_FUNCODE or null.
 */
package com.bramelio.pospay.task.handler;

import com.bramelio.pospay.transaction.callback.ResultHandler;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.trans.HandleType;

public abstract class BasicResultHandler implements ResultHandler {

	public abstract void onTimeout(TaskResult result);

	@Override
	public void onResult(TaskResult result) {
		if (result.status == HandleType.HANDLE_NET_TIME_OUT) {
			this.onTimeout(result);
		} else if (result.status == HandleType.HANDLE_ERROR) {
			this.onError(result);
		} else if (result.status == HandleType.HANDLE_SUCCESS) {
			this.onSuccess(result);
		}
	}

	public abstract void onError(TaskResult result);

	public abstract void onSuccess(TaskResult result);
}
