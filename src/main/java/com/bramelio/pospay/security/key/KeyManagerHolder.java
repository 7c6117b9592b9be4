/*
 * Holds the one KeyManager, built through class initialization on first getInstance call.
 */
package com.bramelio.pospay.security.key;

/**
 * 密钥管理类的持有类
 */
class KeyManagerHolder {
	static KeyManager instance = new KeyManager();
}
