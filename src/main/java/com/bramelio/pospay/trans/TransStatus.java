/*
 * Transaction status codes as two-digit strings; ExtendedResultHandler matches the WAIT, RELOGIN
 * and UNACTIVE codes against respCode to choose a callback.
 */
package com.bramelio.pospay.trans;

public enum TransStatus {
	/**
	 * 成功
	 */
	SUCCESS("00"),
	/**
	 * 等待
	 */
	WAIT("01"),
	/**
	 * 失败
	 */
	FAIL("02"),

	/**
	 * 重新登陆
	 */

	RELOGIN("03"),

	/**
	 * 未激活
	 */

	UNACTIVE("04");
	private String code;
	private TransStatus(String code)
	{
		this.code = code;
	}
	public String getCode()
	{
		return code;
	}
}
