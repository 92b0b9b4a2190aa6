package com.lanrenia.game.common;

import android.app.Activity;

/**
 * Loads and shows one type of ad.
 */
public abstract class AdLoader {

    public abstract String getAdType();

    public abstract void loadAd(Activity activity, AdCallback callback);

    public abstract void showAd(Activity activity, CommonAdParams adParams, AdCallback callback);
}
