/*
 * Xiaomi channel strategy, reached as one shared instance through getInstance. initApplication
 * forces the default channel, runs the base setup and keeps the Xiaomi app id; onActivityCreate
 * then starts MiMoNewSdk with that id, so initApplication must run first. The SDK's config result
 * stands in for a splash ad: either outcome completes the splash, and success also preloads a
 * reward ad. Banner, interstitial and reward calls go to XiaoMiAdApi, while flow ads do nothing.
 */
package com.lanrenia.game.sdk;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.lanrenia.game.channel.XiaoMiAdApi;
import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.CommonAdParams;
import com.lanrenia.game.common.InitParams;
import com.lanrenia.game.sdk.utils.AppUtils;

public class  YXSDK extends BaseStrategy {

    // 实例对象
    private static volatile YXSDK INSTANCE = null;
    /**
     * Set by initApplication and read by onActivityCreate. It is null if the activity is created
     * first.
     */
    private String xiaomiAppId;


    /**
     * Double-checked locking on the volatile field gives one instance even when the first calls
     * race.
     */
    public static YXSDK getInstance() {
        if (INSTANCE == null) {
            synchronized (YXSDK.class) {
                if (INSTANCE == null) {
                    INSTANCE = new YXSDK();
                }
            }
        }
        return INSTANCE;
    }


    //Activity页面传过来的开屏广告回调
    private AdCallback splashCallback=null;

    //开屏广告是否播放完毕
    private boolean isSplashFinish=false;

    /**
     * Only stores the id. MiMoNewSdk.init is given an activity, so it runs in onActivityCreate.
     */
    private void initSdk(String xiaomiAppId) {
        this.xiaomiAppId=xiaomiAppId;

    }

    private static final String TAG = "YXSDK";

    @Override
    public String getChannelTag() {
        return "xiaomi";
    }

    @Override
    public void jumpLeisureSubject() {
    }

    @Override
    public void initApplication(Application application, InitParams params) {
        Log.i(TAG, "YXSDK.initApplication");
        if (params == null) {
            // BaseStrategy logs the null params and caches nothing
            super.initApplication(application, null);
            return;
        }
        // Set before super runs, so the base initChannel uses this channel default whatever the
        // caller passed.
        params.cpsDefaultChannel="小米";
        super.initApplication(application,params);

        //保存小米appId，在onActivityCreate中初始化SDK
        initSdk(params.xiaomiAppId);

    }

    @Override
    public void onActivityCreate(Activity activity) {
        super.onActivityCreate(activity);
        Log.i(TAG, "YXSDK.onActivityCreate");
        // Runs on every onActivityCreate call with debug output off. The listener ties splash
        // completion and the first reward preload to the config result.
        MiMoNewSdk.init(activity,xiaomiAppId, AppUtils.getAppName(activity), new MIMOAdSdkConfig.Builder()
                .setDebug(false).build(), new IMediationConfigInitListener() {
                    @Override
                    public void onFailed(int code) {
                        MLog.d(TAG, "mediation config init failed");
                        finishSplash();
                    }

                    @Override
                    public void onSuccess() {
                        MLog.d(TAG, "mediation config init success");
                        finishSplash();
                        preloadRewardAd(activity,null,null);
                    }
                });
    }

    /*
     * 预加载激励视频广告
     */
    @Override
    public void preloadRewardAd(Activity activity, CommonAdParams adParams, AdCallback callback) {
        Log.i(TAG, "YXSDK.preloadRewardAd");
        //视频加载
        XiaoMiAdApi.getInstance().loadRewardAd(activity, adParams, callback);

    }

    /*
     * banner广告
     */
    @Override
    public void showBannerAd(final Activity activity, final CommonAdParams adParams, final AdCallback callback) {
        Log.i(TAG, "YXSDK.showBannerAd");
        XiaoMiAdApi.getInstance().showBannerAd(activity, adParams, callback);
    }

    /*
     * 信息流广告
     */
    @Override
    public void showInformationFlowAd(Activity activity, CommonAdParams adParams, AdCallback callback) {
        // Logs only; no flow ad is requested for this channel.
        Log.i(TAG, "YXSDK.showInformationFlowAd");

    }


    /*
     *插屏广告
     */
    @Override
    public void showInterstitialAd(Activity activity, CommonAdParams adParams, AdCallback callback) {
        Log.i(TAG, "YXSDK.showInterstitisialAd");

        XiaoMiAdApi.getInstance().showInterstitialAd(activity, adParams, callback);

    }

    /*
     * 视频广告
     */
    @Override
    public void showRewardAd(final Activity activity, final CommonAdParams adParams, final AdCallback callback) {
        Log.i(TAG, "YXSDK.showRewardAd");
        XiaoMiAdApi.getInstance().showRewardAd(activity, adParams, callback);

    }

    // 小米渠道没有自己的开屏广告：配置初始化结束即开屏结束
    private void finishSplash() {
        isSplashFinish = true;
        if (splashCallback != null) {
            splashCallback.onAdCompleted(AdCallback.XiaoMi, AdCallback.SPLASH_AD, "");
            splashCallback = null;
        }
    }

    /*
     * 开屏广告
     */
    @Override
    public void showSplashAd(Activity activity, CommonAdParams adParams, AdCallback splashCallback) {
        Log.i(TAG, "YXSDK.showSplashAd");
        // If the config already finished, the caller completes at once. Otherwise its callback
        // waits for finishSplash, and a later call made before then replaces the earlier callback.
        if (isSplashFinish) {
            splashCallback.onAdCompleted(AdCallback.XiaoMi, AdCallback.SPLASH_AD, "");
        } else {
            this.splashCallback=splashCallback;
        }
     }

}
