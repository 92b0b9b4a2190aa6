/*
 * Loads and shows a XiaoMi full-screen interstitial in one pass. showAd creates a new
 * MMAdFullScreenInterstitial for the cached vertical position id, and requestAd loads it. On
 * success the ad is stored in mAd and shown through the LiveData-based showAd overload. Failed
 * loads retry by calling showAd again, bounded by the adLoadTime counter. Events go to the
 * AdCallback with null channel and type, and the caller's wrapper supplies those labels.
 */
package com.lanrenia.game.channel.ads;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.AdLoader;
import com.lanrenia.game.common.CommonAdParams;
import com.lanrenia.game.common.helper.CacheHelper;

/**
 * 小米 插屏广告
 */
public class XiaoMiInterstitialAd extends AdLoader {
    private static final String TAG = "XiaoMiInterstitialAd";

    /**
     * Holds the loaded ad until it is shown; it is cleared in onAdShown, so the null check in
     * showAd keeps the same ad from being shown again. LiveData.setValue must run on the main
     * thread.
     */
    private MutableLiveData<MMFullScreenInterstitialAd> mAd = new MutableLiveData<>();
    /**
     * Last load error, set when the retries run out or when a null ad is delivered.
     */
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    @Override
    public String getAdType() {
        return "Interstitial";
    }


    @Override
    public void loadAd(Activity activity, AdCallback callback) {
    }


    /**
     * Replaced on each showAd call, including each retry, so every attempt loads through a new
     * object.
     */
    private MMAdFullScreenInterstitial xiaomiInterstitial;

    public void requestAd(Activity activity, CommonAdParams adParams, AdCallback callback) {
        //广告配置参数
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;//点击广告是否支持deeplink跳转
        adConfig.imageHeight=1920;//图片高，单位px
        adConfig.imageWidth=1080;// 图片宽，单位px
        adConfig.viewWidth=1080;// 视图宽，单位px
        adConfig.viewHeight=1920;// 视图高，单位px
        //展示广告页面
        adConfig.setInsertActivity(activity);
        //获取广告对象监听
        xiaomiInterstitial.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                Log.d(TAG, "onFullScreenInterstitialAdLoadError() called with: error = [" + error + "]");
                // 加载失败时最多重试5次
                if(adLoadTime<5){
                    adLoadTime++;
                    showAd(activity, adParams, callback);
                }else{
                    if(callback!=null){
                        callback.onError(null,null,error.errorCode+"",error.errorMessage);
                    }
                    mAdError.setValue(error);
                }
            }


            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                Log.d(TAG, "onFullScreenInterstitialAdLoaded() called with: ad = [" + ad + "]");
                // A success call that carries no ad becomes an error with code -100 and is
                // reported through onError instead of onAdLoadSuccess.
                if (ad == null) {
                    MMAdError adError = new MMAdError(-100);
                    mAdError.setValue(adError);
                    callback.onError(null,null,adError.errorCode+"",adError.errorMessage);
                    return;
                }
                mAd.setValue(ad);
                // The retry counter is set back to 0 only here, after a successful load.
                adLoadTime = 0;
                callback.onAdLoadSuccess(null,null);
                // Calls the LiveData overload, not the CommonAdParams one, so the ad is shown
                // rather than loaded again.
                showAd(activity,mAd,callback);
            }
        });
    }

    /**
     * Does nothing when mAd holds no ad; otherwise it installs the interaction listener before
     * calling showAd on the ad, so the listener is in place before the display starts.
     */
    public void showAd(Activity activity, MutableLiveData<MMFullScreenInterstitialAd> mAd, AdCallback callback) {
        if (mAd.getValue() != null) {
            //全屏插屏广告监听
            mAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                @Override
                public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    Log.d(TAG, "onAdShown() called with: mmFullScreenInterstitialAd = [" + mmFullScreenInterstitialAd + "]");
                    callback.onAdShow(null,null,null);
                    // Clearing the stored ad once it appears makes a later call with the same
                    // LiveData do nothing.
                    mAd.setValue(null);
                }

                @Override
                public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    Log.d(TAG, "onAdClicked() called with: mmFullScreenInterstitialAd = [" + mmFullScreenInterstitialAd + "]");
                    callback.onAdClicked(null,null,null);
                }

                @Override
                public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    Log.d(TAG, "onAdVideoComplete() called with: mmFullScreenInterstitialAd = [" + mmFullScreenInterstitialAd + "]");
                    callback.onAdCompleted(null,null,null);
                }

                @Override
                public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    Log.d(TAG, "onAdVideoSkipped() called with: mmFullScreenInterstitialAd = [" + mmFullScreenInterstitialAd + "]");
                    callback.onAdSkippedVideo(null,null);
                }

                @Override
                public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    Log.d(TAG, "onAdClosed() called with: mmFullScreenInterstitialAd = [" + mmFullScreenInterstitialAd + "]");
                    callback.onAdClose(null,null,null);
                }

                @Override
                public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int code, String message) {
                    Log.d(TAG, "onAdRenderFail() called with: mmFullScreenInterstitialAd = [" + mmFullScreenInterstitialAd + "], code = [" + code + "], message = [" + message + "]");
                    callback.onAdShowFailed(null,null,"code: "+code+"  "+message);
                }
            });
            mAd.getValue().showAd(activity);
        }
    }

    private int adLoadTime;

    @Override
    public void showAd(Activity activity, CommonAdParams adParams, AdCallback callback) {
        // A new interstitial object is created and initialised on every call, and retries from
        // requestAd come back through here.
        xiaomiInterstitial = new MMAdFullScreenInterstitial(activity, CacheHelper.getInstance().getParams().xiaomiVerInterstitialPosId);
        xiaomiInterstitial.onCreate();
        requestAd(activity, adParams, callback);
    }

}
