package com.lanrenia.game.common;

import android.app.Activity;

/**
 * The loader for an empty ad type: it has no ad, and tells a non-null callback so at once.
 */
public class EmptyAd extends AdLoader {

    @Override
    public String getAdType() {
        return "";
    }

    @Override
    public void loadAd(Activity activity, AdCallback callback) {
        if (callback != null) {
            callback.onAdShowFailed(AdCallback.UNKNOWN, getAdType(), "没有该类型的广告");
        }
    }

    @Override
    public void showAd(Activity activity, CommonAdParams adParams, AdCallback callback) {
        loadAd(activity, callback);
    }
}
