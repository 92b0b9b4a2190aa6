/*
 * Both overloads end in the same path, and every outcome, an encoding failure included, goes to
 * one notifier built with the key and the PaySuccessTask and run directly.
 */
package com.lanrenia.sdk.market.callback;

import com.fy.utils.HttpCallback;
import com.fy.utils.HttpUtil;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

/**
 * GETs the URL key, params as its query, and answers through PayResultNotifier or
 * PayErrorNotifier on the main thread.
 */
class RequestHelper {

    void request(String key, PaySuccessTask callback) {
        request(key, Collections.emptyMap(), callback);
    }

    void request(String key, Map params, PaySuccessTask callback) {
        StringBuilder url = new StringBuilder(key);
        // Keeps any existing query: base "p?a=1" with {b=2} gives "p?a=1&b=2", and base "p" gives
        // "p?b=2".
        char sep = key.contains("?") ? '&' : '?';
        try {
            for (Object name : params.keySet()) {
                // Names and values are turned into strings and then form-encoded, so a null value
                // becomes "null" and a space becomes "+".
                url.append(sep).append(URLEncoder.encode(String.valueOf(name), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(params.get(name)), "UTF-8"));
                sep = '&';
            }
        } catch (UnsupportedEncodingException e) {
            // This error is reported synchronously on the calling thread, before any request
            // starts.
            new PayErrorNotifier(null, e, callback, key).run();
            return;
        }
        // The "text" type routes the body to onSuccText, so onSuccJson is not reached.
        HttpUtil.httpGet(url.toString(), "text", new HttpCallback() {
            @Override
            public void onError(String error) {
                new PayErrorNotifier(null, new Exception(error), callback, key).run();
            }

            @Override
            public void onSuccJson(JSONObject json) {
            }

            @Override
            public void onSuccText(String text) {
                new PayResultNotifier(null, key, text, callback).run();
            }
        });
    }
}
