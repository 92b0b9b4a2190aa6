/*
 * Stores long values in the private "yxsdk_sp" preferences file, written asynchronously via apply.
 */
package com.lanrenia.game.sdk.utils;

import android.content.Context;

public class SPUtil {
    private static final String NAME = "yxsdk_sp";

    public static void save(Context context, String key, long value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
