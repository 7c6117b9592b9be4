/*
 * Dispatches a TaskResult by status and calls beforeHandle on every result first. Errors are split
 * further by response code into inactive, relogin, wait and general-error callbacks. The inactive,
 * wait, cancel and pre-handle hooks do nothing by default, so subclasses need only implement the
 * timeout, error, success and relogin callbacks. A HANDLE_UNKNOWN_FUNCODE or null status reaches
 * only beforeHandle.
 */
package com.bramelio.pospay.task.handler;

import shared.lib.common.core.util.StringUtil;
import com.bramelio.pospay.transaction.callback.ResultHandler;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.trans.CheckStatus;
import com.bramelio.pospay.trans.HandleType;
import com.bramelio.pospay.trans.TransStatus;

public abstract class ExtendedResultHandler implements ResultHandler {

	public abstract void onTimeout(TaskResult result);

	@Override
	public void onResult(TaskResult result) {
		beforeHandle(result);
		if (result.status == HandleType.HANDLE_NET_TIME_OUT) {
			this.onTimeout(result);
		} else if (result.status == HandleType.HANDLE_ERROR) {
			// Codes come from TransStatus: "04" goes to onUnactive, "03" goes to onReloginRequired
			// and "01" goes to onWait. Any other code, for example "02", reaches onError.
			if (StringUtil.equals(result.respCode, TransStatus.UNACTIVE.getCode())) {
				this.onUnactive(result);
			} else if (StringUtil.equals(result.respCode, TransStatus.RELOGIN.getCode())
					  || StringUtil.equals(result.respCode, CheckStatus.PARSEPACK_FAIL_STATUS.name())
					  || StringUtil.equals(result.respCode, CheckStatus.CHECKSIGN_FAIL_STATUS.name())) {
				// Packet-parse and signature failures are matched against the CheckStatus constant
				// names, for example respCode "CHECKSIGN_FAIL_STATUS", and are treated the same as
				// a relogin.
				this.onReloginRequired(result);
			} else if (StringUtil.equals(result.respCode, TransStatus.WAIT.getCode())) {
				this.onWait(result);
			} else {
				this.onError(result);
			}
		} else if (result.status == HandleType.HANDLE_CANCEL) {
			this.onCancel(result);
		} else if (result.status == HandleType.HANDLE_SUCCESS) {
			this.onSuccess(result);
		}
	}

	public abstract void onError(TaskResult result);

	public abstract void onSuccess(TaskResult result);

	public abstract void onReloginRequired(TaskResult result);

	public void beforeHandle(TaskResult result) {
	}

	public void onUnactive(TaskResult result) {

	}

	public void onWait(TaskResult result) {

	}

	public void onCancel(TaskResult result){

	}
}
