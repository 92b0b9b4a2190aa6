package com.lanrenia.sdk.market.log;

import android.util.Log;

/**
 * Log helpers that tag every message "MixSDK", using Log.d for debug and Log.e for errors.
 */
public class Logger {
    private static final String TAG = "MixSDK";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
