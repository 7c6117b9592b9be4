/*
 * Manages the protocol keys held in ConfigStore. loadKeys fills the DES3, MD5 and protect keys
 * from NativeUtils, and saveKeys replaces the DES3 and MD5 keys. decrypt unwraps a stored key with
 * the protect key, and other classes call it on the DES3 and MD5 keys before every use, so the
 * protect key must be in place first.
 */
package com.bramelio.pospay.security.key;

import android.util.Base64;

import com.prefs.core.PrefsFactory;
import com.bramelio.pospay.app.PosPayApplication;
import com.bramelio.pospay.crypto.Des3Util;
import com.bramelio.pospay.storage.ConfigStore;
import com.bramelio.pospay.utils.NativeUtils;
import com.bramelio.pospay.utils.ParamUtils;

/**
 * 密钥的管理类
 */
public class KeyManager {
	private ConfigStore keyConfig;

	/**
	 * ConfigStore is captured once here, on first getInstance.
	 */
	KeyManager() {
		keyConfig = PrefsFactory.create(PosPayApplication.getContext(),
				ConfigStore.class);
	}

	public static KeyManager getInstance() {
		return KeyManagerHolder.instance;
	}

	/**
	 * Unwrapping runs ParamUtils.decode, then Android Base64 decoding, then 3DES with the protect
	 * key, which is used as stored and never decrypted itself.
	 */
	public String decrypt(String message) {
		byte[] b = Base64.decode(ParamUtils.decode(message),
				Base64.DEFAULT);
		return new String(Des3Util.decryptDes3(keyConfig.getProtectKey(), b));
	}

	/**
	 * Only the two protocol keys change here. Later reads still go through decrypt with the
	 * unchanged protect key.
	 */
	public void saveKeys(String des3Key, String md5Key) {
		keyConfig.setMd5Key(ParamUtils.encode(md5Key));
		keyConfig.setDes3Key(ParamUtils.encode(des3Key));

	}

	public void loadKeys() {
		// Each key is fetched from NativeUtils by its tag and stored exactly as returned.
		keyConfig.setDes3Key(NativeUtils.getContent("DK"));
		keyConfig.setMd5Key(NativeUtils.getContent("MK"));
		keyConfig.setProtectKey(NativeUtils.getContent("PK"));
	}

}
