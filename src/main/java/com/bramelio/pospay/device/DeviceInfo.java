/*
 * Reports the platform name, the device model and the OS release from android.os.Build, through
 * one shared instance kept in DeviceInfoHolder.
 */
package com.bramelio.pospay.device;

public class DeviceInfo {

	public static DeviceInfo getInstance() {
		return DeviceInfoHolder.INSTANCE;
	}

	public String getPlatform() {
		return "android";
	}

	/**
	 * Joins brand and model with a dash, so brand "google" and model "Pixel" give "google-Pixel".
	 */
	public String getDeviceModel() {
		StringBuilder sb = new StringBuilder();
		sb.append(android.os.Build.BRAND);
		sb.append("-");
		sb.append(android.os.Build.MODEL);
		return sb.toString();
	}

	public String getOsVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

}
