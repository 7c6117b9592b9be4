/*
 * All methods share one enabled check and one tag. Both are public static fields, so a change
 * applies to every later call.
 */
package com.bramelio.pospay.library.log;

import android.util.Log;

/**
 * Static event log on android.util.Log under tag; silent unless enabled.
 */
public class EventLogger {
	public static boolean enabled = true;
	public static String tag = "pospay";

	public static void log(Object event) {
		// String.valueOf turns a null event into "null" instead of throwing.
		debug(String.valueOf(event));
	}

	public static void debug(String msg) {
		if (enabled) {
			Log.d(tag, msg);
		}
	}

	public static void info(String msg) {
		if (enabled) {
			Log.i(tag, msg);
		}
	}

	public static void error(String msg) {
		if (enabled) {
			Log.e(tag, msg);
		}
	}
}
