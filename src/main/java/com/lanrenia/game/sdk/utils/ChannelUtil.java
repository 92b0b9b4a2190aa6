/*
 * Resolves the build's channel tag from manifest meta-data and falls back to a static default.
 */
package com.lanrenia.game.sdk.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ChannelUtil {
    /**
     * Public and mutable, so code can change the fallback before getChannel runs.
     */
    public static String defaultChannel = "default";

    /**
     * The manifest meta-data "CHANNEL" when there is one, else defaultChannel.
     */
    public static String getChannel(Application application) {
        try {
            ApplicationInfo info = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get("CHANNEL") != null) {
                // A numeric manifest value arrives as an Integer, so String.valueOf turns 1001
                // into "1001".
                return String.valueOf(metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // 用默认渠道
        }
        return defaultChannel;
    }
}
