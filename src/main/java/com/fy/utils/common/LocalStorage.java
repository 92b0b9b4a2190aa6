/*
 * Static boolean store in a private SharedPreferences file, separate from SPUtil's file.
 */
package com.fy.utils.common;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalStorage {
	private static final String NAME = "fy_local_storage";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static void put(Context context, String key, boolean value) {
		// apply writes to disk asynchronously, while the in-memory value is visible at once.
		prefs(context).edit().putBoolean(key, value).apply();
	}

	public static boolean getBoolean(Context context, String key) {
		// An absent key reads as false.
		return prefs(context).getBoolean(key, false);
	}
}
