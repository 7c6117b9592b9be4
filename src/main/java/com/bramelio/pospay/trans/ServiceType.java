package com.bramelio.pospay.trans;

/**
 * PayTask passes this value to ProcessorFactory to get its TransactionRunner.
 */
public enum ServiceType {

	LOCAL_SERVICE, // 本地服务
	TRANS_SERVICE, // POS交易服务
	PROFESSION_SERVICE // 个性化支付服务
}
