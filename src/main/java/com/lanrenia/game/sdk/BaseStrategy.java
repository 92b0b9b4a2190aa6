/*
 * Base for channel-specific SDK strategies: it turns startup settings into cached state and gives
 * do-nothing defaults for lifecycle and ad calls. initApplication checks its arguments, caches the
 * application context, merges the bundled sdkinit.json into the caller's InitParams and caches
 * them, then resolves the channel name into the channel field. Subclasses supply getChannelTag and
 * override the ad and lifecycle hooks their channel supports. onActivityCreate stores the activity
 * in CacheHelper, and the other base hooks only log.
 */
package com.lanrenia.game.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.CommonAdParams;
import com.lanrenia.game.common.InitParams;
import com.lanrenia.game.common.helper.CacheHelper;
import com.lanrenia.game.sdk.params.CommonAppInitParams;
import com.lanrenia.game.sdk.params.SMGParams;
import com.lanrenia.game.sdk.utils.AssetsUtil;
import com.lanrenia.game.sdk.utils.ChannelUtil;

import java.util.Arrays;

public abstract class BaseStrategy {

    private static final String TAG = "YXSDK";
    /**
     * Holds "default" until initApplication resolves the real channel through ChannelUtil.
     */
    protected String channel = "default";

    /**
     * TextUtils.isEmpty treats null and "" alike, so an absent or blank config value keeps the
     * fallback: getConfig("", "k1") returns "k1", and getConfig("k2", "k1") returns "k2".
     */
    private String getConfig(String config, String defaultConfig) {
        if (TextUtils.isEmpty(config)) {
            return defaultConfig;
        }
        return config;
    }

    /*
     * 保存初始化配置信息
     */
    private void saveConfig(Context context, InitParams initParams) {
        // Parses sdkinit.json from the app's assets with Gson. Only the umengAppKey value is taken
        // from it, and a non-empty value there overrides the one the caller set.
        SMGParams smgParams = new Gson().fromJson(AssetsUtil.getAssetsJson("sdkinit.json", context), SMGParams.class);
        CommonAppInitParams commonAppInitParams = smgParams.getCommonAppInitParams();
        // A missing commonAppInitParams section throws inside this block, is logged, and leaves
        // the caller's value as it was, so the params are still cached.
        try {
            // 友盟数据
            initParams.umengAppKey = getConfig(commonAppInitParams.umengAppKey, initParams.umengAppKey);
        } catch (Exception e) {
            Log.e(TAG, "参数配置异常：" + e.getMessage());
        }

        // Cached after the merge, so readers such as XiaoMiRewardAd see the final values.
        CacheHelper.getInstance().setParams(initParams);

    }

    //初始化渠道信息
    private void initChannel(Application application, InitParams params) {

        // The static default is assigned ahead of the lookup, and the lookup result replaces the
        // channel field.
        ChannelUtil.defaultChannel = params.cpsDefaultChannel;

        channel = ChannelUtil.getChannel(application);

    }

    /*
     * 渠道标识
     */
    public abstract String getChannelTag();

    //跳转休闲主会场
    public void jumpLeisureSubject() {
        Log.d(TAG, "jumpLeisureSubject() called");
    }

    public void onActivityDestroy() {
        Log.d(TAG, "onActivityDestroy() called");
    }

    /**
     * Caches the activity for other code. YXSDK's override calls this before starting its SDK.
     */
    public void onActivityCreate(final Activity activity) {
        CacheHelper.getInstance().setActivity(activity);
    }

    public void onActivityResume(Activity activity) {
        Log.d(TAG, "onActivityResume() called with: activity = [" + activity + "]");
    }

    public void onActivityPause(Activity activity) {
        Log.d(TAG, "onActivityPause() called with: activity = [" + activity + "]");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult() called with: activity = [" + activity + "], requestCode = [" + requestCode + "], permissions = [" + Arrays.toString(permissions) + "], grantResults = [" + Arrays.toString(grantResults) + "]");
    }

    public void onActivityDestroy(Activity activity) {
        Log.d(TAG, "onActivityDestroy() called with: activity = [" + activity + "]");
    }

    public void initApplication(Application application, InitParams params) {
        // Either null argument logs and returns before anything is cached, so no context, params
        // or channel is set.
        if (params == null) {
            Log.e(TAG, "初始化失败，params不能为空");
            return;
        }

        if (application == null) {
            Log.e(TAG, "初始化失败，application不能为空");
            return;
        }
        // Order matters for later readers: the context comes first, then the merged params, then
        // the channel, which uses the params' default channel.
        CacheHelper.getInstance().setApplicationContext(application);

        saveConfig(application.getApplicationContext(), params);

        initChannel(application, params);
    }

    /**
     * This and the ad methods below only log their arguments. A channel overrides the ones it
     * serves, and the rest stay silent no-ops.
     */
    public void preloadRewardAd(Activity activity, CommonAdParams adParams, AdCallback callback) {
        Log.d(TAG, "preloadRewardAd() called with: activity = [" + activity + "], adParams = [" + adParams + "], callback = [" + callback + "]");
    }

    /*
     * banner广告
     */
    public void showBannerAd(final Activity activity, final CommonAdParams adParams, final AdCallback callback) {
        Log.d(TAG, "showBannerAd() called with: activity = [" + activity + "], adParams = [" + adParams + "], callback = [" + callback + "]");
    }

    /*
     * 开屏广告
     *
     * @param activity
     * @param adParams
     * @param callback
     */
    public void showSplashAd(Activity activity, CommonAdParams adParams, AdCallback callback) {
        Log.d(TAG, "showSplashAd() called with: activity = [" + activity + "], adParams = [" + adParams + "], callback = [" + callback + "]");
    }

    /*
     * 热启动开屏广告
     *
     * @param activity
     * @param adParams
     * @param callback
     */
    public void showHotSplashAd(Activity activity, CommonAdParams adParams, AdCallback callback) {
        Log.d(TAG, "showHotSplashAd() called with: activity = [" + activity + "], adParams = [" + adParams + "], callback = [" + callback + "]");
    }

    /*
     * 插屏广告
     *
     * @param activity
     * @param adParams
     * @param callback
     */
    public void showInterstitialAd(Activity activity, CommonAdParams adParams, AdCallback callback) {
        Log.d(TAG, "showInterstitialAd() called with: activity = [" + activity + "], adParams = [" + adParams + "], callback = [" + callback + "]");
    }

    /*
     * 激励视频广告
     *
     * @param activity
     * @param adParams
     * @param callback
     */
    public void showRewardAd(Activity activity, CommonAdParams adParams, AdCallback callback) {
        Log.d(TAG, "showRewardAd() called with: activity = [" + activity + "], adParams = [" + adParams + "], callback = [" + callback + "]");
    }

    /*
     * 信息流广告
     */
    public void showInformationFlowAd(Activity activity, CommonAdParams adParams, AdCallback callback) {
        Log.d(TAG, "showInformationFlowAd() called with: activity = [" + activity + "], adParams = [" + adParams + "], callback = [" + callback + "]");
    }
}
