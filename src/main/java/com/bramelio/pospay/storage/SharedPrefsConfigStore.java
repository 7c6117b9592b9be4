/*
 * Stores ConfigStore values as strings in a private SharedPreferences file, one key per setting.
 * Setters write through edit().apply(), and clear methods remove the key, so the next read returns
 * that getter's default. The file name depends on which constructor is used, so stores built with
 * different app ids never see each other's values.
 */
package com.bramelio.pospay.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.bramelio.pospay.device.DeviceInfo;

public class SharedPrefsConfigStore implements ConfigStore {
	private SharedPreferences prefs;
	private DeviceInfo deviceInfo;

	public SharedPrefsConfigStore(Context context, DeviceInfo deviceInfo) {
		// Shared file used when no app id is given.
		this.prefs = context.getSharedPreferences(
				"commonpreferences", Context.MODE_PRIVATE);
		this.deviceInfo = deviceInfo;
	}
	
	public SharedPrefsConfigStore(Context context, DeviceInfo deviceInfo, String appId) {
		this.deviceInfo = deviceInfo;
		// Per-app-id file: appId "A1" gives "commonpreferences_A1", and a null appId gives
		// "commonpreferences_null".
		this.prefs = context.getSharedPreferences(
				"commonpreferences_" + appId, Context.MODE_PRIVATE);
	}
	
	public String getUsername() {
		return prefs.getString("username", null);
	}

	public void setUsername(String username) {
		// apply() updates the in-memory value at once and writes to disk in the background;
		// passing null removes the key, as SharedPreferences treats a null string that way.
		prefs.edit().putString("username", username).apply();
	}

	public String getAppId() {
		return prefs.getString("appid", null);
	}

	public void setAppId(String appid) {
		prefs.edit().putString("appid", appid).apply();
	}

	public void clearAppId() {
		prefs.edit().remove("appid").apply();
	}

	public void setMhtName(String mhtName) {
		prefs.edit().putString("mhtname", mhtName).apply();
	}
	
	public String getMhtName() {
		// Returns a fixed default label when no mht name has been stored.
		return prefs.getString("mhtname", "店铺名称");
	}

	public void setToken(String token) {
		prefs.edit().putString("token", token).apply();
	}

	public String getToken() {
		return prefs.getString("token", null);
	}

	public void setTransHistoryListCursor(String cursor) {
		prefs.edit().putString("transhistorylistcursor", cursor).apply();
	}

	/**
	 * After this, getToken returns null again.
	 */
	public void clearToken() {
		prefs.edit().remove("token").apply();
	}

	public void setNowDayTransHistory(String nowDayTransHistory) {
		prefs.edit().putString("nowdaytranshistory", nowDayTransHistory)
				.apply();
	}

	/**
	 * This class has no setter for phonetype, osversion or phoneostype, so these getters return
	 * null unless the file already holds the keys.
	 */
	public String getPhoneType() {
		return prefs.getString("phonetype", null);
	}

	public void setMd5Key(String md5Key) {
		prefs.edit().putString("md5key", md5Key).apply();
	}

	public String getOsVersion() {
		return prefs.getString("osversion", null);
	}

	public void setDes3Key(String des3Key) {
		prefs.edit().putString("des3key", des3Key).apply();
	}

	public String getPhoneOsType() {
		return prefs.getString("phoneostype", null);
	}

	public void setProtectKey(String protectKey) {
		prefs.edit().putString("protectkey", protectKey).apply();
	}

	public String getTransHistoryListCursor() {
		// Defaults to "0" when no cursor is stored.
		return prefs.getString("transhistorylistcursor", "0");
	}

	public String getNowDayTransHistory() {
		// Defaults to an empty string, which is also what reads return after
		// clearNowDayTransHistory.
		return prefs.getString("nowdaytranshistory",
				"");
	}

	public void clearNowDayTransHistory() {
		prefs.edit().remove("nowdaytranshistory").apply();
	}

	public String getMd5Key() {
		// Key getters return "" when unset, unlike the username and token getters, which return
		// null.
		return prefs.getString("md5key", "");
	}

	public String getDes3Key() {
		return prefs.getString("des3key", "");
	}

	public String getProtectKey() {
		return prefs.getString("protectkey", "");
	}

}
