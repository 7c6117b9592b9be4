/*
 * Holds the shared DeviceInfo, which is created when this class is first initialized.
 */
package com.bramelio.pospay.device;

class DeviceInfoHolder {

	static final DeviceInfo INSTANCE = new DeviceInfo();
}
