/*
 * Holds the one RequestBuilder, created through class initialization on first getInstance call.
 */
package com.bramelio.pospay.protocol;

/**
 * 请求构建类的持有类
 */
class RequestBuilderHolder {
	static RequestBuilder instance = new RequestBuilder();
}
