/*
 * Picks the TransactionRunner for a ServiceType: LOCAL_SERVICE gives a TransactionService and
 * TRANS_SERVICE gives a TradeRouter, both built around the given PayTask.
 */
package com.bramelio.pospay.service.factory;

import com.bramelio.pospay.task.PayTask;
import com.bramelio.pospay.service.BaseTransactor;
import com.bramelio.pospay.service.TradeRouter;
import com.bramelio.pospay.service.TransactionService;
import com.bramelio.pospay.service.request.TransactionRunner;
import com.bramelio.pospay.trans.ServiceType;

/**
 * 处理器工厂类，根据不同的服务类型创建不同类型的处理器
 */
public class ProcessorFactory {
	public static TransactionRunner create(PayTask task, ServiceType type) {
		BaseTransactor request = null;
		// Any ServiceType not listed falls through, so null is returned.
		switch (type) {
		case LOCAL_SERVICE:
			request = new TransactionService(task);
			break;
		case TRANS_SERVICE:
			request = new TradeRouter(task);
			break;
		}

		return request;
	}
}
