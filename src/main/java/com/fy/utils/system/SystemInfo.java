/*
 * Singleton that returns the device's user-visible Android release string, such as "13".
 */
package com.fy.utils.system;

import android.os.Build;

public class SystemInfo {
	private static final SystemInfo instance = new SystemInfo();

	public static SystemInfo getInstance() {
		return instance;
	}

	public String getAndroidVersion() {
		return Build.VERSION.RELEASE;
	}
}
