/*
 * Maps a type string to the XiaoMi loader that serves it, and supplies XiaoMi as the channel name
 * that XiaoMiAdApi puts on every event.
 */
package com.lanrenia.game.channel.ads;

import android.text.TextUtils;

import com.lanrenia.game.common.AdFactory;
import com.lanrenia.game.common.AdLoader;
import com.lanrenia.game.common.EmptyAd;

public class XiaoMiAdFactory extends AdFactory {

    @Override
    public String getAdFactoryName() {
        return "XiaoMi";
    }

    @Override
    public AdLoader createAdLoader(String adType) {
        // A null or empty type gets an EmptyAd, while a non-empty unmatched type such as video
        // falls through to default and returns null.
        if (TextUtils.isEmpty(adType)) {
            return new EmptyAd();
        }
        AdLoader adLoader = null;
        switch (adType) {
            case "rewardAd":
                adLoader = new XiaoMiRewardAd();
                break;
            case "bannerAd":
                adLoader = new XiaoMiBannerAd();
                break;
            case "Interstitial":
                adLoader = new XiaoMiInterstitialAd();
                break;
            default:
                break;
        }
        return adLoader;
    }
}
