/*
 * Response codes; the "00" of SUCCESS equals the code of TransStatus.SUCCESS.
 */
package com.bramelio.pospay.trans;

public enum RespCode {

	SUCCESS("00");

	private String code;
	private RespCode(String code)
	{
		this.code = code;
	}
	public String getCode()
	{
		return code;
	}
}
