/*
 * Plain mutable holder for the settings the game passes at startup. All fields are public, and
 * only the log switch, the CPS entries, ttAppId and the TopOn entries have defaults; every other
 * field starts as null. BaseStrategy may replace the umengAppKey value from the bundled
 * sdkinit.json and then caches this object in CacheHelper, where XiaoMiRewardAd reads
 * xiaomiRewardPosId on each load. YXSDK overwrites cpsDefaultChannel and keeps xiaomiAppId to
 * start its SDK.
 */
package com.lanrenia.game.common;

public class InitParams {
    /* ====================YXSDK配置信息====================== */
    // SDK日志开关
    public boolean isShowSMLog = true;

    public String gid = "";   //游戏id
    public String logDotKey = "";
    public String cpsKey = "";
    /**
     * Copied into ChannelUtil.defaultChannel during initApplication, ahead of the channel lookup.
     * YXSDK replaces whatever the caller set before that happens.
     */
    public String cpsDefaultChannel = "default"; // 默认渠道标识
    /**
     * Holds the same string as AdCallback.CSJ.
     */
    public String cpsAdType = "csj";//穿山甲
    public String cpsSubTag = "";// 子标识，选填

    /*=====================配置信息，初始化时需要的参数======================*/
    // 友盟appKey
    public String umengAppKey;
    //穿山甲ID
    public String ttAppId = "";
    //TopOn appID
    public String toponAppId = "";
    //TopOn appKEY
    public String toponAppKey = "";
    //TopOn 激励视频广告id
    public String toponRewardPlacementId = "";
    //TopOn 插屏广告id
    public String toponInterstitialPlacementId = "";
    //TopOn Banner广告id
    public String toponBannerPlacementId = "";
    //TopOn 信息流广告id
    public String toponFlowPlacementId = "";

    //TopOn 信息流理想广告预期像素
    public int toponFlowPlacementExpectHpx = 0;

    //TopOn 是不是debug模式
    public boolean toponIsDebug = true;

    //TopOn 插屏视频广告id
    public String toponInterstitialVideoAdCodeId = "";
    //TopOn 开屏广告id
    public String toponSplashAdCodeId = "";

    //3839
    public String m3839GameId;
    public String m3839TopOnAppID;
    public String m3839TopOnAppKey;
    public String m3839TopOnRewardVideoId;

    //穿山甲
    public String csjAppId;
    public String csjRewardVideoId;

    //TopOn Reward
    public String topOnAppID;
    public String topOnAppKey;
    public String topOnRewardVideoId;


    //华为
    public String huaweiRewardVideoId;
    //233
    public String c233AppId;
    public String c233AppKey;
    public String c233RewardPlacementId;
    public String c233InterstitialId;

    //oppo广告初始化
    public String oppoAppId;
    public String oppoAppSecret;

    public String oppoSplashPlacementId;
    public String oppoBannerPlacementId;
    public String oppoRewardPlacementId;
    public String oppointerstitialPlacementId;

    //vivo广告初始化
    public String vivoAppId;
    public String vivoMediaId;
    public String vivoSplashPlacementId;
    public String vivoBannerPlacementId;
    public String vivoRewardPlacementId;
    public String vivointerstitialPlacementId;

    //小米
    public String xiaomiAppId;
    public String xiaomiAppSecret;
    public String xiaomiAppKey;

    public String xiaomiBannerPosId;
    public String xiaomiFeedPosId1;
    public String xiaomiFeedPosId2;
    public String xiaomiFeedPosId3;
    /**
     * XiaoMiRewardAd reads this through CacheHelper each time it builds a reward loader, as the ad
     * position for MMAdRewardVideo.
     */
    public String xiaomiRewardPosId;
    public String xiaomiVerInterstitialPosId;

    //优量汇
    public String ylhAppId;
    public String ylhAppSecretKey;
    public String ylhUserActionSetID;
    public String ylhBannerPlacementId;
    public String ylhSplashPlacementId;
    public String ylhRewardPlacementId;
    public String ylhInterstitialId;

    //MoMoYu
    public String momoyuAppId;
    public String momoyuAppKey;
    public String momoyuBannerPlacementId;
    public String momoyuSplashPlacementId;
    public String momoyuRewardPlacementId;

    //Ohayoo
    public String ohayooRewardPlacementId;

    public String ohayooInterstitialId;

    //应用宝广告
    public String yybBannerPlacementId;
    public String yybSplashPlacementId;
    public String yybRewardPlacementId;


    //应用宝
    public String yingyognbaoAppId;
    public String yingyognbaoAppKey;

    // TapTap SDK ServerURL
    public String tapServerUrl;
    // TapTap SDK ClientID
    public String tapClientID;
    //TapTap SDK ClientToken
    public String tapClientToken;

}
