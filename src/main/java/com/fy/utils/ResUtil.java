/*
 * Lazily created singleton that looks up string resources by name in the app's own package.
 */
package com.fy.utils;

import android.content.Context;

public class ResUtil {
	private static ResUtil instance;
	private final Context context;

	private ResUtil(Context context) {
		// Keeps the application context, so the first caller's Activity is not held; contexts
		// passed to later getInstance calls are ignored.
		this.context = context.getApplicationContext();
	}

	public static synchronized ResUtil getInstance(Context context) {
		if (instance == null) {
			instance = new ResUtil(context);
		}
		return instance;
	}

	//按名字取字符串资源，没有时返回""
	public String getString(String name) {
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		return id == 0 ? "" : context.getString(id);
	}
}
