/*
 * Declares the app's persisted settings: username and token, app id, mht name, transaction history
 * cursor and today's history, three device descriptors, and the md5, des3 and protect keys. Device
 * descriptors have getters only; token, app id and today's history also have clear methods.
 */
package com.bramelio.pospay.storage;

public interface ConfigStore {

	public String getUsername();
	
	public void setUsername(String username);

	public String getAppId();

	public void setAppId(String appId);

	public void clearAppId();

	public void setMhtName(String string);

	public String getMhtName();

	public void setToken(String token);

	public String getToken();

	public void setTransHistoryListCursor(String cursor);

	public void clearToken();

	public void setNowDayTransHistory(String nowDayTransHistory);

	/**
	 * Phone type, OS version and phone OS type are read-only through this interface.
	 */
	public String getPhoneType();

	public void setMd5Key(String md5Key);

	public String getOsVersion();

	public void setDes3Key(String des3Key);

	public String getPhoneOsType();

	public void setProtectKey(String protectKey);

	public String getTransHistoryListCursor();

	public String getNowDayTransHistory();

	public void clearNowDayTransHistory();

	public String getMd5Key();

	public String getDes3Key();

	public String getProtectKey();

}
