/*
 * These are declarations only; a call before the native library is loaded throws
 * UnsatisfiedLinkError.
 */
package com.bramelio.pospay.utils;

/**
 * Digest, Base64, 3DES and the built-in keys, implemented in the native library ipaynowpos-jni that
 * PosPayApplication loads.
 */
public class NativeUtils {

	public static native String md5(String input);

	public static native String base64Encoder(byte[] data);

	public static native byte[] base64Decoder(byte[] data);

	public static native byte[] encryptDES3(String key, byte[] data);

	public static native byte[] decryptDES3(String key, byte[] data);

	public static native String getContent(String id);
}
