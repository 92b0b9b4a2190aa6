package com.seldenix.base;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AppCfg {
	public static final String showUserAgree = "showUserAgree";
	public static final String userAgreeContent = "userAgreeContent";
	public static final String getHighPermission = "getHighPermission";
	public static final String buglyId = "buglyId";
	public static final String isDebug = "isDebug";

	private static JSONObject cfg;

	//读取assets/appcfg.json，只读一次；读不到或解析失败时返回null
	public static synchronized JSONObject getCfg(Context context) {
		if (cfg != null) {
			return cfg;
		}
		try {
			InputStream in = context.getAssets().open("appcfg.json");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			in.close();
			cfg = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
		} catch (Exception e) {
			LogUtil.e("read appcfg.json error:" + e.toString());
		}
		return cfg;
	}
}
