/*
 * Listener contract for ad events, plus string constants for the channel and ad-type values passed
 * as the first two arguments. XiaoMiRewardAd sends XiaoMi with REWARD_AD, and YXSDK sends XiaoMi
 * with SPLASH_AD.
 */
package com.lanrenia.game.common;

public interface AdCallback {

    String HUAWEI = "huawei";
    String XiaoMi = "XiaoMi";
    String YLH = "YouLiangHui";
    String M3839 = "hykb";
    String TapTap = "TapTap";
    String OPPO = "OPPO";
    String VIVO = "VIVO";
    String C233 = "Channel233";
    String MoMoYu = "MoMoYu";
    String OHAYOO = "OHAYOO";
    String CSJ = "csj";
    String UNKNOWN = "unknown";


    String SPLASH_AD = "splashAd";
    String HOT_SPLASH_AD = "hotSplashAd";
    String INTERSTITIAL_AD = "Interstitial";
    String REWARD_AD = "rewardAd";
    String FULLVIDEO_AD = "fullVideo";
    String FLOW_AD = "flowAd";
    String BANNER_AD = "bannerAd";


    /**
     * adCode carries a provider error code as text. XiaoMiRewardAd may pass a null channel and
     * type here.
     */
    void onError(String channel, String adType, String adCode, String error);

    void onAdShow(String channel, String adType, String extra);

    void onAdClicked(String channel, String adType, String extra);

    void onAdClose(String channel, String adType, String extra);

    void onAdLoadSuccess(String channel, String adType);

    void onAdShowFailed(String channel, String adType, String extra);

    void onAdSkippedVideo(String channel, String adType);

    void onAdCompleted(String channel, String adType, String extra);
}
