/*
 * Process-wide holder filled by setters; each field stays null until its setter runs, and a later
 * call replaces it.
 */
package com.lanrenia.game.common.helper;

import android.app.Activity;
import android.content.Context;

import com.lanrenia.game.common.InitParams;

/**
 * Keeps the init params, the current activity and the application context for the ad loaders.
 */
public class CacheHelper {
    private static final CacheHelper INSTANCE = new CacheHelper();

    /**
     * getParams returns null until setParams has run.
     */
    private InitParams params;
    /**
     * Holds a strong reference to the activity until it is replaced.
     */
    private Activity activity;
    private Context applicationContext;

    public static CacheHelper getInstance() {
        return INSTANCE;
    }

    public InitParams getParams() {
        return params;
    }

    public void setParams(InitParams params) {
        this.params = params;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
