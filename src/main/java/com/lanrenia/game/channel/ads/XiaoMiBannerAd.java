/*
 * Shows a XiaoMi banner in the container supplied in CommonAdParams. showAd builds the ad config,
 * positions the container, creates a new MMAdBanner for the cached banner position id and loads
 * it, and the first ad returned is shown at once. SDK load and display events are relayed to the
 * AdCallback labelled XiaoMi and bannerAd.
 */
package com.lanrenia.game.channel.ads;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.AdLoader;
import com.lanrenia.game.common.CommonAdParams;
import com.lanrenia.game.common.helper.CacheHelper;

import java.util.List;

/**
 * 小米 banner广告
 */
public class XiaoMiBannerAd extends AdLoader {
    private static final String TAG = "XiaoMiBannerAd";

    /**
     * Replaced with a new banner object on every showAd call.
     */
    private MMAdBanner mAdBanner;
    /**
     * First ad of the most recent non-empty load result.
     */
    private MMBannerAd mmBannerAd;

    @Override
    public String getAdType() {
        return "bannerAd";
    }

    @Override
    public void loadAd(Activity activity, AdCallback callback) {
    }

    @Override
    public void showAd(Activity activity, CommonAdParams adParams, AdCallback callback) {
        //广告配置参数
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;//点击广告是否支持deeplink跳转
        adConfig.imageWidth = 640;//代码位宽
        adConfig.imageHeight = 320;//代码位高
        adConfig.viewWidth = 600;//提供给渲染的view宽
        adConfig.viewHeight = 90;//提供给渲染的view高
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        Log.d("ScreenHeight",height+"");
        // The container's bottom is first set to 50, then to 0 when both screen dimensions are
        // under 3000 pixels; for example, a 1080 by 2400 screen ends at 0, while a screen 3200
        // pixels high keeps 50.
        adParams.bannerContainer.setBottom(50);
        // 屏幕宽高都小于3000像素时贴底显示
        if (activity.getResources().getDisplayMetrics().heightPixels < 3000 && activity.getResources().getDisplayMetrics().widthPixels < 3000) {
            adParams.bannerContainer.setBottom(0);
        }
        //广告容器
        adConfig.setBannerContainer(adParams.bannerContainer);
        //展示广告页面
        adConfig.setBannerActivity(activity);
        mAdBanner = new MMAdBanner(activity, CacheHelper.getInstance().getParams().xiaomiBannerPosId);
        mAdBanner.onCreate();
        //获取广告对象监听
        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                callback.onError("XiaoMi", "bannerAd", error.errorCode + "", error.errorMessage);
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                // Only the first ad in the list is shown; a null or empty list shows nothing.
                if (ads != null && ads.size() > 0) {
                    mmBannerAd = ads.get(0);
                    //展示广告API
                    mmBannerAd.show(new MMBannerAd.AdBannerActionListener() {

                        @Override
                        public void onAdDismissed() {
                            // Dismissal is reported as completion, and a render failure below is
                            // reported as a close whose extra text is the code and message joined
                            // by a comma.
                            callback.onAdCompleted("XiaoMi", "bannerAd", "");
                        }

                        @Override
                        public void onAdShow() {
                            callback.onAdShow("XiaoMi", "bannerAd", "");
                        }

                        @Override
                        public void onAdRenderFail(int code, String message) {
                            callback.onAdClose("XiaoMi", "bannerAd", code + "," + message);
                        }

                        @Override
                        public void onAdClicked() {
                            callback.onAdClicked("XiaoMi", "bannerAd", "");
                        }
                    });
                }
                Log.d(TAG, "onBannerAdLoaded() called with: list = [" + (ads == null ? 0 : ads.size()) + "]");
                // Load success is reported even when the list was null or empty, and for a
                // non-empty list it comes after the show call above.
                callback.onAdLoadSuccess("XiaoMi", "bannerAd");
            }
        });
    }

}
