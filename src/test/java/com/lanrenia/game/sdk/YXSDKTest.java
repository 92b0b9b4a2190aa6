/*
 * Exercises YXSDK's ad flows through the Xiaomi channel under Robolectric. Before each test, the
 * static instance fields of YXSDK and XiaoMiAdApi are nulled through reflection, and the
 * application init runs again with fixed ids. The tests call the show methods for reward, banner,
 * interstitial and splash ads with a recorder that lists each AdCallback event as "name channel
 * type", then compare those lists. Some tests read private fields of the reward loader and the ad
 * object to fire events by hand or inspect the loaded ad.
 */
package com.lanrenia.game.sdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import com.lanrenia.game.channel.XiaoMiAdApi;
import com.lanrenia.game.channel.ads.XiaoMiRewardAd;
import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.CommonAdParams;
import com.lanrenia.game.common.InitParams;
import com.lanrenia.game.common.helper.CacheHelper;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YXSDKTest {
    /**
     * Records events in call order as "name channel type", e.g. "onAdShow XiaoMi rewardAd"; the
     * remaining arguments are ignored.
     */
    private static class Rec implements AdCallback {
        final List<String> ev = new ArrayList<>();

        private void add(String name, String channel, String type) { ev.add(name + " " + channel + " " + type); }

        public void onError(String c, String t, String code, String e) { add("onError", c, t); }

        public void onAdShow(String c, String t, String x) { add("onAdShow", c, t); }

        public void onAdClicked(String c, String t, String x) { add("onAdClicked", c, t); }

        public void onAdClose(String c, String t, String x) { add("onAdClose", c, t); }

        public void onAdLoadSuccess(String c, String t) { add("onAdLoadSuccess", c, t); }

        public void onAdShowFailed(String c, String t, String x) { add("onAdShowFailed", c, t); }

        public void onAdSkippedVideo(String c, String t) { add("onAdSkippedVideo", c, t); }

        public void onAdCompleted(String c, String t, String x) { add("onAdCompleted", c, t); }
    }

    private InitParams p;
    private YXSDK sdk;
    private Activity act;

    @Before
    public void setUp() throws Exception {
        // Params and SDK are rebuilt for every test, so ids changed or ads loaded by one test
        // cannot leak into the next.
        start("app");
        act = Robolectric.buildActivity(Activity.class).setup().get();
    }

    // fresh singletons, then the game's application init with its own ids
    private void start(String appId) throws Exception {
        // The singletons must be cleared before getInstance; otherwise the previous test's
        // instance and its loaded ads would be reused.
        clear(YXSDK.class, "INSTANCE");
        clear(XiaoMiAdApi.class, "instance");
        p = new InitParams();
        p.xiaomiAppId = appId;
        p.xiaomiRewardPosId = "r";
        p.xiaomiBannerPosId = "b";
        p.xiaomiVerInterstitialPosId = "i";
        p.umengAppKey = "mine";
        sdk = YXSDK.getInstance();
        sdk.initApplication(RuntimeEnvironment.getApplication(), p);
    }

    /**
     * Sets a static field to null through reflection; the null target object is allowed because
     * the field is static.
     */
    private static void clear(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    public void init() {
        // The SDK keeps this same params object, and init has replaced the game's umengAppKey
        // "mine" with a fixed value.
        assertSame(p, CacheHelper.getInstance().getParams());
        assertEquals("umeng-app-key", p.umengAppKey);
        sdk.onActivityCreate(act);
        Rec r = new Rec();
        // A reward ad can be shown with null params and no preload, and the recorder must still
        // see the show event.
        sdk.showRewardAd(act, null, r);
        assertTrue(r.ev.toString(), r.ev.contains("onAdShow XiaoMi rewardAd"));

        // With the cached params cleared, initApplication with a null context or with null params
        // must store nothing.
        CacheHelper.getInstance().setParams(null);
        sdk.initApplication(null, new InitParams());
        sdk.initApplication(RuntimeEnvironment.getApplication(), null);
        assertNull(CacheHelper.getInstance().getParams());
    }

    @Test
    public void showRewardAd() {
        // After a single preload, two shows in a row must each play the full show, completed,
        // close sequence, so an ad must be ready again for the second show.
        sdk.preloadRewardAd(act, null, null);
        List<String> played = asList("onAdShow XiaoMi rewardAd", "onAdCompleted XiaoMi rewardAd", "onAdClose XiaoMi rewardAd");
        for (int i = 0; i < 2; i++) {
            Rec r = new Rec();
            sdk.showRewardAd(act, null, r);
            assertEquals(played, r.ev);
        }
    }

    @Test
    public void rewardAdClosedBeforeRewardIsNotShownAgain() throws Exception {
        // The loader is used on its own, outside the SDK, to see what happens when the player
        // closes the ad before the reward.
        XiaoMiRewardAd loader = new XiaoMiRewardAd();
        loader.loadAd(act, null);
        MMRewardVideoAd shown = loaded(loader);
        // The ad's private listener is read through reflection so that the close event can be
        // fired by hand.
        Field l = MMRewardVideoAd.class.getDeclaredField("listener");
        l.setAccessible(true);
        ((MMRewardVideoAd.RewardVideoAdInteractionListener) l.get(shown)).onAdClosed(shown); // the player closes it early
        // After the early close, the loader must hold a new ad object rather than the one that was
        // closed.
        assertNotNull(loaded(loader));
        assertNotSame(shown, loaded(loader));
    }

    /**
     * Returns the current value of the loader's private LiveData, which is the ad it holds.
     */
    private static MMRewardVideoAd loaded(XiaoMiRewardAd loader) throws Exception {
        Field f = XiaoMiRewardAd.class.getDeclaredField("mAd");
        f.setAccessible(true);
        return ((MutableLiveData<MMRewardVideoAd>) f.get(loader)).getValue();
    }

    @Test
    public void showRewardAdBeforeLoaded() {
        // An empty reward position id makes the preload fail; the id is restored before showing,
        // so the first show reports only onAdShowFailed, and the next show must succeed.
        p.xiaomiRewardPosId = "";
        sdk.preloadRewardAd(act, null, null);
        p.xiaomiRewardPosId = "r";
        Rec r = new Rec();
        sdk.showRewardAd(act, null, r);
        assertEquals(asList("onAdShowFailed XiaoMi rewardAd"), r.ev);
        r = new Rec();
        sdk.showRewardAd(act, null, r);
        assertTrue(r.ev.toString(), r.ev.contains("onAdShow XiaoMi rewardAd"));
    }

    @Test
    public void showBannerAd() {
        // On the default screen the banner shows, reports load success and adds one child to the
        // box, whose bottom edge is expected to be 0.
        assertEquals(0, banner(act, asList("onAdShow XiaoMi bannerAd", "onAdLoadSuccess XiaoMi bannerAd")));
        // At xxxhdpi each dp is 4 px, so 1440dp by 1800dp gives 5760 by 7200 pixels; the metrics
        // are checked first so a qualifier that did not apply fails here, and then the box bottom
        // is expected to be 50.
        RuntimeEnvironment.setQualifiers("w1440dp-h1800dp-xxxhdpi");
        Activity big = Robolectric.buildActivity(Activity.class).setup().get();
        DisplayMetrics dm = big.getResources().getDisplayMetrics();
        assertTrue(dm.widthPixels + "x" + dm.heightPixels, dm.widthPixels > 3000 && dm.heightPixels > 3000);
        assertEquals(50, banner(big, null));
    }

    /**
     * Shows a banner into a new FrameLayout; with a non-null expected list it checks the events
     * and that exactly one view was added, and it always returns the box's bottom edge.
     */
    private int banner(Activity a, List<String> expected) {
        CommonAdParams ap = new CommonAdParams();
        FrameLayout box = new FrameLayout(a);
        ap.bannerContainer = box;
        Rec r = new Rec();
        sdk.showBannerAd(a, ap, r);
        if (expected != null) {
            assertEquals(expected, r.ev);
            assertEquals(1, box.getChildCount());
        }
        return box.getBottom();
    }

    @Test
    public void showInterstitialAd() {
        // The SDK's preference file, read here to see whether an interstitial close time was
        // stored.
        SharedPreferences sp = act.getSharedPreferences("yxsdk_sp", Context.MODE_PRIVATE);
        CommonAdParams ap = new CommonAdParams();
        // With adType "1" the ad loads, shows and closes but stores no close time; with "2" a
        // close time is stored that is no earlier than just before the call.
        ap.adType = "1";
        Rec r = new Rec();
        sdk.showInterstitialAd(act, ap, r);
        assertEquals(asList("onAdLoadSuccess XiaoMi Interstitial", "onAdShow XiaoMi Interstitial",
                "onAdClose XiaoMi Interstitial"), r.ev);
        assertFalse(sp.contains("CLOSED_INTERSTITIALAD_TIME"));
        ap.adType = "2";
        long before = System.currentTimeMillis();
        sdk.showInterstitialAd(act, ap, new Rec());
        assertTrue(sp.getLong("CLOSED_INTERSTITIALAD_TIME", 0) >= before);

        // An empty interstitial position id must end in a single onError, and the shadow log must
        // hold exactly six lines for this tag starting with onFullScreenInterstitialAdLoadError.
        p.xiaomiVerInterstitialPosId = "";
        r = new Rec();
        sdk.showInterstitialAd(act, ap, r);
        assertEquals(asList("onError XiaoMi Interstitial"), r.ev);
        long loads = ShadowLog.getLogsForTag("XiaoMiInterstitialAd").stream()
                .filter(l -> l.msg.startsWith("onFullScreenInterstitialAdLoadError")).count();
        assertEquals(6, loads);
    }

    @Test
    public void showSplashAd() throws Exception {
        for (String appId : new String[] {"app", ""}) { // the init ends by success or by failure
            start(appId);
            Rec r = new Rec();
            // Before onActivityCreate the splash request yields no event; creating the activity
            // then delivers one onAdCompleted, for both a valid and an empty app id.
            sdk.showSplashAd(act, null, r);
            assertTrue(r.ev.isEmpty());
            sdk.onActivityCreate(act);
            assertEquals(asList("onAdCompleted XiaoMi splashAd"), r.ev);
        }
        // Once an activity has been created, a further splash request completes right away.
        Rec r = new Rec();
        sdk.showSplashAd(act, null, r);
        assertEquals(asList("onAdCompleted XiaoMi splashAd"), r.ev);
    }
}
