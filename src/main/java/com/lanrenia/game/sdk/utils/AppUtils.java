/*
 * Returns the app's label as declared in the manifest, resolved to text.
 */
package com.lanrenia.game.sdk.utils;

import android.content.Context;

public class AppUtils {

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
