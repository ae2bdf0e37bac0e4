package com.nokia.mid.ui;

/**
 * Stand-in for Nokia's DeviceControl, which no registry serves. The backlight is a device that
 * this host does not have, so setLights does nothing.
 */
public class DeviceControl {

	public static void setLights(int aLight, int aLevel) {
	}
}
