/*
 * Stand-in for the generated-preferences library whose factory hands out typed stores; no registry
 * serves it. It hands out the app's own SharedPreferences-backed ConfigStore.
 */
package com.prefs.core;

import android.content.Context;

import com.bramelio.pospay.device.DeviceInfo;
import com.bramelio.pospay.storage.SharedPrefsConfigStore;

public class PrefsFactory {

	public static <T> T create(Context context, Class<T> type) {
		return type.cast(new SharedPrefsConfigStore(context, DeviceInfo.getInstance()));
	}
}
