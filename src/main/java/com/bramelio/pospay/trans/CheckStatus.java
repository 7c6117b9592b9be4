/*
 * Outcomes of parsing and verifying a data packet; result handlers compare respCode against these
 * constants' names.
 */
package com.bramelio.pospay.trans;

public enum CheckStatus {
	
	/**
	 * 解析数据包失败
	 */
	PARSEPACK_FAIL_STATUS,
	
	/**
	 * 解析数据包成功，校签失败
	 */
	CHECKSIGN_FAIL_STATUS,
	
	/**
	 * 解析数据包成功，校验成功
	 */
	PARSEPACK_SUCCESS_STATUS

}
