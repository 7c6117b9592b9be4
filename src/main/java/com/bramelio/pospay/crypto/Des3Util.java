/*
 * Triple-DES helpers that pass a key string and the data to NativeUtils; encryption takes the
 * plaintext's default-charset bytes.
 */
package com.bramelio.pospay.crypto;

import com.bramelio.pospay.utils.NativeUtils;

public class Des3Util {
	public static byte[] encryptDes3(String key, String data) {
		return NativeUtils.encryptDES3(key, data.getBytes());
	}

	public static byte[] decryptDes3(String key, byte[] data) {
		return NativeUtils.decryptDES3(key, data);
	}
}
