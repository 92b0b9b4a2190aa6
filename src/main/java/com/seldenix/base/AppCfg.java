/*
 * Reads the app's JSON settings from assets/appcfg.json once and caches them in a static field;
 * the string constants are the keys callers read from that object.
 */
package com.seldenix.base;

import android.content.Context;

import com.lanrenia.game.sdk.utils.AssetsUtil;

import org.json.JSONObject;

public class AppCfg {
	public static final String showUserAgree = "showUserAgree";
	public static final String userAgreeContent = "userAgreeContent";
	public static final String getHighPermission = "getHighPermission";
	public static final String buglyId = "buglyId";
	public static final String isDebug = "isDebug";

	private static JSONObject cfg;

	//读取assets/appcfg.json，只读一次；读不到或解析失败时返回null
	public static synchronized JSONObject getCfg(Context context) {
		// Only a successful parse is cached: after a failed read cfg stays null, so the next call
		// reads the file again.
		if (cfg != null) {
			return cfg;
		}
		try {
			cfg = new JSONObject(AssetsUtil.getAssetsJson("appcfg.json", context));
		} catch (Exception e) {
			LogUtil.e("read appcfg.json error:" + e.toString());
		}
		return cfg;
	}
}
