/*
 * Loads and shows Xiaomi mediation reward videos, keeping at most one loaded ad ready between
 * calls. loadAd builds a fixed ad config, creates fresh LiveData holders and a new
 * MMAdRewardVideo, and starts a load. The load listener either stores the ad in mAd and attaches
 * the interaction listener, or retries. showAd records the caller's callback, which every later
 * load and interaction event reports to, and then plays the stored ad or starts a new load. After
 * a reward or a close, the shown ad is dropped and loadAd runs again, so an ad is preloaded for
 * the next showAd.
 */
package com.lanrenia.game.channel.ads;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.AdLoader;
import com.lanrenia.game.common.CommonAdParams;
import com.lanrenia.game.common.helper.CacheHelper;

public class XiaoMiRewardAd extends AdLoader {
    private static final String TAG = "XiaoMiRewardAd";
    /**
     * Set only by showAd. The load and interaction listeners read this field, not loadAd's own
     * argument, and skip reporting while it is null.
     */
    private AdCallback callback;
    private MMAdRewardVideo xiaomiRewardAd;
    /**
     * Created in loadAd, so showAd needs loadAd to have run at least once. Its value stays null
     * until a load succeeds.
     */
    private MutableLiveData<MMRewardVideoAd> mAd;
    private MutableLiveData<MMAdError> mAdError;
    /**
     * Counts load failures since the last successful showAd. It is reset only there, so failures
     * on successive preloads add up toward the retry limit.
     */
    private int adLoadTime;

    @Override
    public String getAdType() {
        return AdCallback.REWARD_AD;
    }

    @Override
    public void loadAd(Activity activity, AdCallback callback) {
        MMAdConfig mimoAdConfig = new MMAdConfig();

        mimoAdConfig.supportDeeplink = true; // 设置支持deeplink
        mimoAdConfig.imageHeight = 1920; // 设置图片高度
        mimoAdConfig.imageWidth = 1080;  // 设置图片宽度
        mimoAdConfig.viewWidth = 1080;   // 设置view宽度
        mimoAdConfig.viewHeight = 1920;  // 设置view高度
        mimoAdConfig.rewardCount = 5;    // 设置奖励数量
        mimoAdConfig.rewardName = "金币";  // 设置奖励名字

        mimoAdConfig.userId = "test1234"; // 设置userId
        mimoAdConfig.setRewardVideoActivity(activity);

        Log.d(TAG, "loadAd: " + CacheHelper.getInstance().getParams().xiaomiRewardPosId);
        // Fresh holders on each call: a reload discards any earlier ad value, so showAd sees null
        // until this load answers.
        mAd = new MutableLiveData<>();
        mAdError = new MutableLiveData<>();

        //加载广告
        xiaomiRewardAd = new MMAdRewardVideo(activity, CacheHelper.getInstance().getParams().xiaomiRewardPosId);

        xiaomiRewardAd.onCreate();

        xiaomiRewardAd.load(mimoAdConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                Log.d(TAG, "onRewardVideoAdLoadError() called with: mmAdError = [" + mmAdError.errorCode + "," + mmAdError.errorMessage + "]");
                //当广告加载失败次数小于5次的时候再去加载广告，否则回调错误
                if (adLoadTime < 5) {
                    // With adLoadTime at 0, the first failure retries and sets it to 1. Failures
                    // keep retrying until the counter reaches 5, so the sixth consecutive failure
                    // is the first one reported.
                    adLoadTime++;
                    loadAd(activity, XiaoMiRewardAd.this.callback);
                } else {
                    if (XiaoMiRewardAd.this.callback != null) {
                        // Load failures are reported with null channel and ad type, unlike the
                        // interaction errors below.
                        XiaoMiRewardAd.this.callback.onError(null, null,
                                mmAdError.errorCode + "",
                                mmAdError.errorMessage);
                    }
                    mAdError.setValue(mmAdError);
                }
            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                if (mmRewardVideoAd != null) {
                    mAd.setValue(mmRewardVideoAd);
                    mAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                        @Override
                        public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                            Log.d(TAG, "onAdClicked() called with: mmRewardVideoAd = [" + mmRewardVideoAd + "]");
                            if (XiaoMiRewardAd.this.callback != null) {
                                XiaoMiRewardAd.this.callback.onAdClicked(AdCallback.XiaoMi, AdCallback.REWARD_AD, "");
                            }
                        }

                        @Override
                        public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                            Log.d(TAG, "onAdClosed() called with: mmRewardVideoAd = [" + mmRewardVideoAd + "]");
                            if (XiaoMiRewardAd.this.callback != null) {
                                XiaoMiRewardAd.this.callback.onAdClose(AdCallback.XiaoMi, AdCallback.REWARD_AD, "");
                            }
                            // Closed or skipped before the reward: the shown ad is not reused either.
                            if (mAd.getValue() == mmRewardVideoAd) {
                                mAd = null;
                                loadAd(activity, null);
                            }
                        }

                        @Override
                        public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError error) {
                            Log.d(TAG, "onAdError() called with: mmRewardVideoAd = [" + mmRewardVideoAd + "], error = [" + error + "]");
                            if (XiaoMiRewardAd.this.callback != null) {
                                XiaoMiRewardAd.this.callback.onError(AdCallback.XiaoMi, AdCallback.REWARD_AD,
                                        error.errorCode + "",
                                        error.errorMessage);
                            }
                        }

                        @Override
                        public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                            Log.d(TAG, "onAdReward() called with: mmRewardVideoAd = [" + mmRewardVideoAd + "], mmAdReward = [" + mmAdReward + "]");
                            if (XiaoMiRewardAd.this.callback != null) {
                                XiaoMiRewardAd.this.callback.onAdCompleted(AdCallback.XiaoMi, AdCallback.REWARD_AD, "");
                            }
                            // A shown ad is not reused: after the reward is reported, the next one
                            // is preloaded.
                            mAd = null;
                            loadAd(activity, null);
                        }

                        @Override
                        public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                            Log.d(TAG, "onAdShown() called with: mmRewardVideoAd = [" + mmRewardVideoAd + "]");
                            if (XiaoMiRewardAd.this.callback != null) {
                                XiaoMiRewardAd.this.callback.onAdShow(AdCallback.XiaoMi, AdCallback.REWARD_AD, "");
                            }
                        }

                        @Override
                        public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                            Log.d(TAG, "onAdVideoComplete() called with: mmRewardVideoAd = [" + mmRewardVideoAd + "]");

                        }

                        @Override
                        public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                            Log.d(TAG, "onAdVideoSkipped() called with: mmRewardVideoAd = [" + mmRewardVideoAd + "]");
                            if (XiaoMiRewardAd.this.callback != null) {
                                XiaoMiRewardAd.this.callback.onAdSkippedVideo(AdCallback.XiaoMi, AdCallback.REWARD_AD);
                            }
                        }
                    });
                    Log.d(TAG, "onRewardVideoAdLoaded() called with: mmRewardVideoAd = [" + mmRewardVideoAd + "]");
                } else {
                    Log.d(TAG, "onRewardVideoAdLoaded() called with: mmRewardVideoAd = [" + mmRewardVideoAd + "]");
                    if (XiaoMiRewardAd.this.callback != null) {
                        // A null ad counts as a failed show and is not retried, unlike load
                        // errors.
                        XiaoMiRewardAd.this.callback.onAdShowFailed(AdCallback.XiaoMi, AdCallback.REWARD_AD, "加载不到广告");
                    }
                    // mAdError receives an error built here, since the SDK supplied none.
                    mAdError.setValue(new MMAdError(-100));
                }
            }
        });

    }

    @Override
    public void showAd(Activity activity, CommonAdParams adParams, AdCallback callback) {
        // 展示广告
        this.callback = callback;
        if (mAd.getValue() != null) {
            // Showing an ad resets the failure counter, so the reload after this ad gets the full
            // retry allowance.
            adLoadTime = 0;
            mAd.getValue().showAd(activity);
        } else {
            // With nothing ready, the caller is told at once and a load starts. The ad is not
            // shown when that load completes, so the caller must ask again.
            callback.onAdShowFailed(AdCallback.XiaoMi, AdCallback.REWARD_AD, "广告正在加载中。。。");
            loadAd(activity, null);
        }
    }
}
