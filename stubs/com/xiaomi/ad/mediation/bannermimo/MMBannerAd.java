// Stand-in for the Xiaomi ad mediation SDK (an ad service, not rebuilt here): a loaded banner;
// showing it puts a plain view into the request's banner container.
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;

public class MMBannerAd {
    private final MMAdConfig config;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    public void show(AdBannerActionListener listener) {
        View banner = new View(config.bannerContainer.getContext());
        banner.setBackgroundColor(Color.GRAY);
        config.bannerContainer.addView(banner);
        listener.onAdShow();
    }

    public interface AdBannerActionListener {
        void onAdDismissed();

        void onAdShow();

        void onAdRenderFail(int code, String message);

        void onAdClicked();
    }
}
