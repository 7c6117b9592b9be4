/*
 * Outcome categories that a TaskResult's status takes; result handlers dispatch on them.
 */
package com.bramelio.pospay.trans;

public enum HandleType {

	HANDLE_NET_TIME_OUT, HANDLE_ERROR, HANDLE_SUCCESS, HANDLE_CANCEL, HANDLE_UNKNOWN_FUNCODE
}
