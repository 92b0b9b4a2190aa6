/*
 * Logs every message under one tag; verbose and debug lines are dropped unless setDebug(true) was
 * called, while warnings and errors always print.
 */
package com.seldenix.base;

import android.util.Log;

public class LogUtil {
	private static final String TAG = "XSdk";
	private static boolean debug = false;

	public static void setDebug(boolean debug) {
		LogUtil.debug = debug;
	}

	public static void v(String msg) {
		if (debug) {
			Log.v(TAG, msg);
		}
	}

	public static void d(String msg) {
		if (debug) {
			Log.d(TAG, msg);
		}
	}

	public static void w(String msg) {
		Log.w(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
