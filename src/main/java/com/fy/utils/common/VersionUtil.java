/*
 * Reads the app's version name and compares dotted version strings numerically.
 */
package com.fy.utils.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtil {
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	//按"."逐段以数字比较，缺少的段按0算；a小于b时为负，相等为0，大于为正
	public static int compare(String a, String b) {
		String[] as = a.split("\\.");
		String[] bs = b.split("\\.");
		// E.g. "1.2" vs "1.10": 1 equals 1, then 2 < 10 gives -1; "1.0" vs "1" gives 0.
		for (int i = 0; i < Math.max(as.length, bs.length); i++) {
			int d = Long.compare(part(as, i), part(bs, i));
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	private static long part(String[] parts, int i) {
		if (i >= parts.length) {
			return 0;
		}
		try {
			return Long.parseLong(parts[i].trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
