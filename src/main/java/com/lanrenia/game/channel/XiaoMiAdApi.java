/*
 * Single shared entry point for XiaoMi channel ads: one instance holds a reward, a banner and an
 * interstitial loader, all made by XiaoMiAdFactory at construction. Each public call builds a
 * callback wrapper and hands it to the matching loader. Events coming back from a loader reach the
 * caller's AdCallback with the channel set to the factory name and the type set to that loader's
 * getAdType value, whatever the loader itself passed. The interstitial path also records the close
 * time for one ad type. Callers get the object through getInstance, since the constructor is
 * private.
 */
package com.lanrenia.game.channel;

import android.app.Activity;

import com.lanrenia.game.channel.ads.XiaoMiAdFactory;
import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.AdFactory;
import com.lanrenia.game.common.AdLoader;
import com.lanrenia.game.common.CommonAdParams;
import com.lanrenia.game.sdk.utils.SPUtil;

public class XiaoMiAdApi {
    /**
     * Key under which the interstitial close timestamp, in epoch milliseconds, is saved through
     * SPUtil.
     */
    private static final String CLOSED_INTERSTITIALAD_TIME = "CLOSED_INTERSTITIALAD_TIME";

    /**
     * volatile makes the fully constructed object visible to other threads before they can see a
     * non-null reference, which the double-checked locking in getInstance depends on.
     */
    private static volatile XiaoMiAdApi instance;
    private AdLoader rewardAdLoader;
    private AdLoader bannerAdLoader;
    private AdLoader interstitialAdLoader;
    /**
     * Field initializers run before the constructor body, so the factory already exists when the
     * constructor asks it for loaders; assigning it in the constructor after those calls would
     * throw a NullPointerException.
     */
    private AdFactory adFactory=new XiaoMiAdFactory();

    /**
     * Creates the instance lazily; the outer null check avoids locking once it exists, and the
     * inner check inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static XiaoMiAdApi getInstance() {
        if (instance == null) {
            synchronized (XiaoMiAdApi.class) {
                if (instance == null) {
                    instance = new XiaoMiAdApi();
                }
            }
        }
        return instance;
    }

    /**
     * The strings must match the case labels in XiaoMiAdFactory.createAdLoader exactly; an empty
     * string would yield an EmptyAd, and any other unknown string would leave the loader null, so
     * later calls on it would fail.
     */
    private XiaoMiAdApi() {
        //激励视频
        rewardAdLoader = adFactory.createAdLoader("rewardAd");
        //BannerAd
        bannerAdLoader = adFactory.createAdLoader("bannerAd");

        //InterstitialAd 插屏
        interstitialAdLoader = adFactory.createAdLoader("Interstitial");
    }

    /**
     * Asks the reward loader to load before showing; adParams is not forwarded because loadAd
     * takes only the activity and the callback.
     */
    public void loadRewardAd(Activity activity, CommonAdParams adParams, AdCallback adCallback) {
        // Each override ignores the channel and type it receives and substitutes the factory name
        // and this loader's type, so a loader that reports null, as XiaoMiInterstitialAd does,
        // still reaches the caller as XiaoMi plus its own type.
        AdCallback adCallbackWrapper=new AdCallback() {
            @Override
            public void onAdLoadSuccess(String adChannel, String adType) {
                adCallback.onAdLoadSuccess(adFactory.getAdFactoryName(), rewardAdLoader.getAdType());
            }

            @Override
            public void onAdShow(String adChannel, String adType, String extra) {
                adCallback.onAdShow(adFactory.getAdFactoryName(), rewardAdLoader.getAdType(), extra);
            }

            @Override
            public void onError(String adChannel, String adType, String errorCode, String errorInfo) {
                adCallback.onError(adFactory.getAdFactoryName(), rewardAdLoader.getAdType(), errorCode, errorInfo);
            }

            @Override
            public void onAdCompleted(String adChannel, String adType, String extra) {
                adCallback.onAdCompleted(adFactory.getAdFactoryName(), rewardAdLoader.getAdType(), extra);
            }

            @Override
            public void onAdClicked(String adChannel, String adType, String extra) {
                adCallback.onAdClicked(adFactory.getAdFactoryName(), rewardAdLoader.getAdType(), extra);
            }

            @Override
            public void onAdSkippedVideo(String adChannel, String adType) {
                adCallback.onAdSkippedVideo(adFactory.getAdFactoryName(),rewardAdLoader.getAdType());
            }

            @Override
            public void onAdClose(String adChannel, String adType, String extra) {
                adCallback.onAdClose(adFactory.getAdFactoryName(), rewardAdLoader.getAdType(), extra);
            }

            @Override
            public void onAdShowFailed(String adChannel, String adType, String extra) {
                adCallback.onAdShowFailed(adFactory.getAdFactoryName(), rewardAdLoader.getAdType(), extra);
            }
        };
        rewardAdLoader.loadAd(activity, adCallbackWrapper);
    }

    /**
     * Same wrapping as loadRewardAd, but the loader is asked to show, with adParams passed
     * through.
     */
    public void showRewardAd(Activity activity, CommonAdParams adParams, AdCallback adCallback) {
        AdCallback adCallbackWrapper=new AdCallback() {
            @Override
            public void onAdLoadSuccess(String adChannel, String adType) {
                adCallback.onAdLoadSuccess(adFactory.getAdFactoryName(), rewardAdLoader.getAdType());
            }

            @Override
            public void onAdShow(String adChannel, String adType, String extra) {
                adCallback.onAdShow(adFactory.getAdFactoryName(), rewardAdLoader.getAdType(), extra);
            }

            @Override
            public void onError(String adChannel, String adType, String errorCode, String errorInfo) {
                adCallback.onError(adFactory.getAdFactoryName(), rewardAdLoader.getAdType(), errorCode, errorInfo);
            }

            @Override
            public void onAdCompleted(String adChannel, String adType, String extra) {
                adCallback.onAdCompleted(adFactory.getAdFactoryName(), rewardAdLoader.getAdType(), extra);
            }

            @Override
            public void onAdClicked(String adChannel, String adType, String extra) {
                adCallback.onAdClicked(adFactory.getAdFactoryName(), rewardAdLoader.getAdType(), extra);
            }

            @Override
            public void onAdSkippedVideo(String adChannel, String adType) {
                adCallback.onAdSkippedVideo(adFactory.getAdFactoryName(),rewardAdLoader.getAdType());
            }

            @Override
            public void onAdClose(String adChannel, String adType, String extra) {
                adCallback.onAdClose(adFactory.getAdFactoryName(), rewardAdLoader.getAdType(), extra);
            }

            @Override
            public void onAdShowFailed(String adChannel, String adType, String extra) {
                adCallback.onAdShowFailed(adFactory.getAdFactoryName(), rewardAdLoader.getAdType(), extra);
            }
        };
        rewardAdLoader.showAd(activity, adParams, adCallbackWrapper);
    }


    /**
     * Banner events are relabelled with bannerAdLoader's type; for XiaoMiBannerAd that is
     * bannerAd, the same value it already reports.
     */
    public void showBannerAd(Activity activity, CommonAdParams adParams, AdCallback adCallback) {
        AdCallback adCallbackWrapper=new AdCallback() {
            @Override
            public void onAdLoadSuccess(String adChannel, String adType) {
                adCallback.onAdLoadSuccess(adFactory.getAdFactoryName(), bannerAdLoader.getAdType());
            }

            @Override
            public void onAdShow(String adChannel, String adType, String extra) {
                adCallback.onAdShow(adFactory.getAdFactoryName(), bannerAdLoader.getAdType(), extra);
            }

            @Override
            public void onError(String adChannel, String adType, String errorCode, String errorInfo) {
                adCallback.onError(adFactory.getAdFactoryName(), bannerAdLoader.getAdType(), errorCode, errorInfo);
            }

            @Override
            public void onAdCompleted(String adChannel, String adType, String extra) {
                adCallback.onAdCompleted(adFactory.getAdFactoryName(), bannerAdLoader.getAdType(), extra);
            }

            @Override
            public void onAdClicked(String adChannel, String adType, String extra) {
                adCallback.onAdClicked(adFactory.getAdFactoryName(), bannerAdLoader.getAdType(), extra);
            }

            @Override
            public void onAdSkippedVideo(String adChannel, String adType) {
                adCallback.onAdSkippedVideo(adFactory.getAdFactoryName(), bannerAdLoader.getAdType());
            }

            @Override
            public void onAdClose(String adChannel, String adType, String extra) {
                adCallback.onAdClose(adFactory.getAdFactoryName(), bannerAdLoader.getAdType(), extra);
            }

            @Override
            public void onAdShowFailed(String adChannel, String adType, String extra) {
                adCallback.onAdShowFailed(adFactory.getAdFactoryName(), bannerAdLoader.getAdType(), extra);
            }
        };
        bannerAdLoader.showAd(activity, adParams, adCallbackWrapper);
    }

    /**
     * Interstitial events arrive from XiaoMiInterstitialAd with null channel and type, so this
     * wrapper is what gives the caller XiaoMi and Interstitial.
     */
    public void showInterstitialAd(Activity activity, CommonAdParams adParams, AdCallback adCallback) {
        AdCallback adCallbackWrapper=new AdCallback() {
            @Override
            public void onAdLoadSuccess(String adChannel, String adType) {
                adCallback.onAdLoadSuccess(adFactory.getAdFactoryName(), interstitialAdLoader.getAdType());
            }

            @Override
            public void onAdShow(String adChannel, String adType, String extra) {
                adCallback.onAdShow(adFactory.getAdFactoryName(), interstitialAdLoader.getAdType(), extra);
            }

            @Override
            public void onError(String adChannel, String adType, String errorCode, String errorInfo) {
                adCallback.onError(adFactory.getAdFactoryName(), interstitialAdLoader.getAdType(), errorCode, errorInfo);
            }

            @Override
            public void onAdCompleted(String adChannel, String adType, String extra) {
                adCallback.onAdCompleted(adFactory.getAdFactoryName(), interstitialAdLoader.getAdType(), extra);
            }

            @Override
            public void onAdClicked(String adChannel, String adType, String extra) {
                adCallback.onAdClicked(adFactory.getAdFactoryName(), interstitialAdLoader.getAdType(), extra);
            }

            @Override
            public void onAdSkippedVideo(String adChannel, String adType) {
                adCallback.onAdSkippedVideo(adFactory.getAdFactoryName(), interstitialAdLoader.getAdType());
            }

            @Override
            public void onAdClose(String adChannel, String adType, String extra) {
                adCallback.onAdClose(adFactory.getAdFactoryName(), interstitialAdLoader.getAdType(), extra);
                // The caller hears of the close first. Then the current time is saved under
                // CLOSED_INTERSTITIALAD_TIME only when the request's adType is the string 2; any
                // other value, such as 1, saves nothing. adParams.adType must not be null here,
                // since equals is called on it.
                if (adParams.adType.equals("2")) {
                    SPUtil.save(activity, CLOSED_INTERSTITIALAD_TIME, System.currentTimeMillis());
                }
            }

            @Override
            public void onAdShowFailed(String adChannel, String adType, String extra) {
                adCallback.onAdShowFailed(adFactory.getAdFactoryName(), interstitialAdLoader.getAdType(), extra);
            }
        };
        // The wrapper keeps a reference to adParams and reads it when the ad closes, so the object
        // must still be valid at that point.
        interstitialAdLoader.showAd(activity, adParams, adCallbackWrapper);
    }

    public void onDestroy() {

    }
}
