/*
 * Records the outcome of a request in one TaskResult: timeout, error, parse or signature failure,
 * or success. Every method writes into the TaskResult given to the constructor and returns that
 * same object, so later calls overwrite earlier ones. The success methods leave respMsg as it was.
 */
package com.bramelio.pospay.service.result;

import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.trans.CheckStatus;
import com.bramelio.pospay.trans.HandleType;

import java.util.HashMap;

/**
 * 交易结果处理类。用来设置交易返回的一些状态信息
 */
public class ResultHelper {
	private TaskResult result;

	public ResultHelper(TaskResult result) {
		this.result = result;
	}

	/**
	 * Falls back to the default text only when responseMsg is absent. If the key is present with a
	 * null value, null is returned.
	 */
	private String getErrorMessage(HashMap<String, String> data) {
		String responseMessage = "未知错误";
		if (data.containsKey("responseMsg")) {
			responseMessage = data.get("responseMsg");
		}

		return responseMessage;
	}

	/**
	 * extras is left unchanged, and respCode holds the enum's name so callers can match it as a
	 * string.
	 */
	public TaskResult timeout() {
		result.status = HandleType.HANDLE_NET_TIME_OUT;
		result.respCode = HandleType.HANDLE_NET_TIME_OUT.name();
		result.respMsg = "网络通讯超时";
		return result;
	}

	public TaskResult error(String code, HashMap<String, String> data) {
		result.status = HandleType.HANDLE_ERROR;
		result.respCode = code;
		result.respMsg = getErrorMessage(data);
		result.extras = data;
		return result;
	}

	/**
	 * respMsg is read straight from responseMsg, which parseResponse fills on a parse failure.
	 */
	public TaskResult parseError(HashMap<String, String> data) {
		result.status = HandleType.HANDLE_ERROR;
		result.respCode = CheckStatus.PARSEPACK_FAIL_STATUS.name();
		result.respMsg = data.get("responseMsg");
		result.extras = data;
		return result;
	}

	/**
	 * respMsg is not touched, so it keeps whatever an earlier call set.
	 */
	public TaskResult success(String code, HashMap<String, String> data) {
		result.status = HandleType.HANDLE_SUCCESS;
		result.respCode = code;
		result.extras = data;
		return result;
	}

	/**
	 * respMsg comes from the responseMsg that parseResponse sets when the signature check fails.
	 */
	public TaskResult signCheckFailed(HashMap<String, String> data) {
		result.status = HandleType.HANDLE_ERROR;
		result.respCode = CheckStatus.CHECKSIGN_FAIL_STATUS.name();
		result.respMsg = data.get("responseMsg");
		result.extras = data;
		return result;
	}

	/**
	 * Sets the same fields as success.
	 */
	public TaskResult successWithData(String code, HashMap<String, String> map) {
		result.status = HandleType.HANDLE_SUCCESS;
		result.respCode = code;
		result.extras = map;
		return result;
	}

	/**
	 * Sets the same fields as error, with the same fallback message.
	 */
	public TaskResult failWithMessage(String code, HashMap<String, String> data) {
		result.status = HandleType.HANDLE_ERROR;
		result.respCode = code;
		result.respMsg = getErrorMessage(data);
		result.extras = data;
		return result;
	}

	/**
	 * Sets the same fields as success and leaves respMsg untouched.
	 */
	public TaskResult successWithMessage(String code, HashMap<String, String> data) {
		result.status = HandleType.HANDLE_SUCCESS;
		result.respCode = code;
		result.extras = data;
		return result;
	}

}
