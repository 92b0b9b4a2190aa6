/*
 * Looks up resource ids through the Application stored by MixSDKAPI; getIdentifier returns 0 for a
 * missing name.
 */
package com.lanrenia.sdk.market.util;

import android.content.Context;

import com.lanrenia.sdk.market.api.MixSDKAPI;

/**
 * Resource ids by name in the app's package.
 */
public class ResourceUtil {

    private static int getId(String name, String type) {
        // Null before MixSDKAPI.attachBaseContext has run, which would make the next line throw.
        Context context = MixSDKAPI.getInstance().getApplication();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutId(String name) {
        return getId(name, "layout");
    }

    public static int getViewId(String name) {
        return getId(name, "id");
    }
}
