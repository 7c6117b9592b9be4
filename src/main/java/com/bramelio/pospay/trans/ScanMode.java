/*
 * Scan direction, each mapped to the one-character code that getCode returns, "1" or "0".
 */
package com.bramelio.pospay.trans;

public enum ScanMode {

	/**
	 * 用户主扫
	 */
	USER_SCAN("1"),

	/**
	 * 用户被扫
	 */
	USER_PASSIVITY_SCAN("0");

	private String code;

	private ScanMode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

}
