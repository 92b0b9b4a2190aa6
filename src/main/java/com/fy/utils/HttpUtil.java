/*
 * Runs each GET on its own new thread and posts the single outcome to the main looper, so
 * callbacks may touch UI. Non-2xx statuses, I/O exceptions and, for the json type, unparsable
 * bodies all become onError with a text reason; otherwise the body goes to onSuccJson or
 * onSuccText.
 */
package com.fy.utils;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtil {
	/**
	 * Bound to the main looper, so every post below runs on the UI thread whichever thread makes
	 * it.
	 */
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	//在工作线程发GET请求，结果回到主线程：type为"json"时解析为JSONObject，为"text"时返回文本
	public static void httpGet(final String url, final String type, final HttpCallback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String body;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					try {
						int code = conn.getResponseCode();
						// E.g. a 404 gives onError("http status 404") and the body is never read.
						if (code < 200 || code >= 300) {
							answerError("http status " + code, callback);
							return;
						}
						body = read(conn.getInputStream());
					} finally {
						// Also runs on the early status-error return, so the connection is
						// released there too.
						conn.disconnect();
					}
				} catch (Exception e) {
					answerError(e.toString(), callback);
					return;
				}
				// Any type other than "json", null included, yields text.
				if (!"json".equals(type)) {
					final String text = body;
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							callback.onSuccText(text);
						}
					});
					return;
				}
				try {
					final JSONObject json = new JSONObject(body);
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							callback.onSuccJson(json);
						}
					});
				} catch (JSONException e) {
					answerError("bad json: " + e.getMessage(), callback);
				}
			}
		}).start();
	}

	private static void answerError(final String error, final HttpCallback callback) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				callback.onError(error);
			}
		});
	}

	private static String read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
		in.close();
		// Decoded as UTF-8 whatever charset the response declares.
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}
}
