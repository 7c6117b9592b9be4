/*
 * Contract for running one function code with any number of string arguments and returning a
 * TaskResult.
 */
package com.bramelio.pospay.service.request;

import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.trans.FuncCode;

/**
 * 交易处理器接口
 */
public interface TransactionRunner {
	TaskResult execute(FuncCode code, String ...params);

}
