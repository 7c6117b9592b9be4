/*
 * Computes an MD5 digest of a string by delegating to NativeUtils.
 */
package com.bramelio.pospay.crypto;

import com.bramelio.pospay.utils.NativeUtils;

public class Md5Util {
	public static String md5(String input) {
		return NativeUtils.md5(input);
	}

}
