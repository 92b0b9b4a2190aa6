/*
 * Receives the single outcome of one HttpUtil.httpGet call on the main thread.
 */
package com.fy.utils;

import org.json.JSONObject;

public interface HttpCallback {
	void onError(String error);

	void onSuccJson(JSONObject json);

	void onSuccText(String text);
}
