/*
 * Helpers for reading server replies: they split the fields separated by |, decrypt the body with
 * the stored DES3 key and check its MD5 signature with the stored MD5 key. Both keys are read from
 * ConfigStore on each call and unwrapped by KeyManager.decrypt, so they must be loaded before any
 * reply is parsed.
 */
package com.bramelio.pospay.protocol;

import com.prefs.core.PrefsFactory;
import com.bramelio.pospay.app.PosPayApplication;
import com.bramelio.pospay.crypto.Base64Util;
import com.bramelio.pospay.crypto.Des3Util;
import com.bramelio.pospay.crypto.Md5Util;
import com.bramelio.pospay.security.key.KeyManager;
import com.bramelio.pospay.storage.ConfigStore;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class SignUtils {

	public static boolean verify(String message, String sign) {
		String expected = md5Sign(message);
		// A null on either side counts as a mismatch.
		if (expected == null || sign == null) {
			return false;
		}
		Charset utf8 = Charset.forName("UTF-8");
		// Compares the two strings as UTF-8 bytes with MessageDigest.isEqual, which gives false
		// for differing lengths.
		return MessageDigest.isEqual(expected.getBytes(utf8), sign.getBytes(utf8));
	}

	public static String[] splitFields(String message) {
		// The pipe is escaped because split takes a regex, where a bare | matches the empty string
		// and would split between every character.
		String regex = "\\|";
		return message.split(regex);
	}

	public static String decryptPacket(String target) {
		ConfigStore configStore = PrefsFactory.create(
				PosPayApplication.getContext(), ConfigStore.class);
		String key = KeyManager.getInstance().decrypt(configStore.getDes3Key());
		byte[] bytes = Base64Util.decode(target);
		// trim strips leading and trailing chars at or below U+0020, which includes any NUL bytes
		// left in the decrypted block.
		String temp = new String(Des3Util.decryptDes3(key, bytes));
		return temp.trim();
	}

	public static String decodeBase64(String target) {
		return new String(Base64Util.decode(target));
	}

	/**
	 * Computes MD5 over message + "&" + MD5 key, the same input RequestBuilder signs requests
	 * with.
	 */
	private static String md5Sign(String message) {
		ConfigStore configStore = PrefsFactory.create(
				PosPayApplication.getContext(), ConfigStore.class);
		String signInput = message
				+ "&"
				+ KeyManager.getInstance().decrypt(configStore.getMd5Key());
		return Md5Util.md5(signInput);
	}
}
