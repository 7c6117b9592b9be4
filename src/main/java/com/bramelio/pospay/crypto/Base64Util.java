/*
 * Thin static wrappers that Base64-encode strings or bytes and decode strings by passing them to
 * NativeUtils; string input becomes bytes in the platform default charset.
 */
package com.bramelio.pospay.crypto;

import com.bramelio.pospay.utils.NativeUtils;

public class Base64Util {
	public static String encodeString(String src) {
		return NativeUtils.base64Encoder(src.getBytes());
	}

	public static String encodeBytes(byte[] src) {
		return NativeUtils.base64Encoder(src);
	}

	public static byte[] decode(String src) {
		return NativeUtils.base64Decoder(src.getBytes());
	}
}
