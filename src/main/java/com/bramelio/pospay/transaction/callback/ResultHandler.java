package com.bramelio.pospay.transaction.callback;

import com.bramelio.pospay.task.result.TaskResult;

/**
 * Receives a finished TaskResult; implementations decide how to deliver it.
 */
public interface ResultHandler {

	/**
	 * 接收到回调 发布回调结果
	 * 
	 * @param result 回调结果
	 */
	void onResult(TaskResult result);
}
