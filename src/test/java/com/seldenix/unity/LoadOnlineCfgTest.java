/*
 * Checks LoadOnlineCfg with a LocalServer standing in for both the CDN and the QoS endpoint, and
 * checks that empty or unfilled CDN addresses fetch nothing.
 */
package com.seldenix.unity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.seldenix.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoadOnlineCfgTest {

    @Test
    public void onlineCfgStartsQosAndOffersUpgradeToOlderApp() throws Exception {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        try (LocalServer cdn = new LocalServer()) {
            // qosUrl points back at the same server. The apks entry is keyed by game id 1001 and
            // channel "xiaomi", with fixver 1.0.1 above the app's 1.0.0, so an upgrade dialog
            // titled by desc is expected.
            cdn.answer("/assets/android/onlinecfg.json", "{\"qosUrl\":\"" + cdn.url() + "/qos\",\"apks\":{\"1001\":{\"xiaomi\":"
                    + "{\"fixver\":\"1.0.1\",\"url\":\"" + cdn.url() + "/new.apk\",\"desc\":{\"title\":\"更新\",\"content\":\"修复\"}}}}}");
            new LoadOnlineCfg(game, game.qosReport).load(cdn.url());
            // Exactly two requests are expected: the config fetch with a "v=" query, then an
            // AppStart QoS report at step 100.
            LocalServer.await(() -> cdn.requests.size() == 2);
            assertTrue(cdn.requests.get(0).startsWith("/assets/android/onlinecfg.json?v="));
            assertTrue(cdn.requests.get(1).startsWith("/qos?data=FY={G:1;") && cdn.requests.get(1).contains(";T:100;AppStart;"));
            AlertDialog upgrade = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("更新", shadowOf(upgrade).getTitle().toString());
        }
    }

    @Test
    public void unconfiguredCdnLoadsNothing() throws Exception {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoadOnlineCfg cfg = new LoadOnlineCfg(game, game.qosReport);
        cfg.load("");
        // Both the empty string and the placeholder left unreplaced in the build must be skipped.
        cfg.load("${fygameCdn}");
        // The 300 ms sleep gives any background fetch time to fail and log before the logs are
        // checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // a load of either would fail as a malformed URL and log it
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("XSdk")) {
            assertFalse(item.msg, item.msg.startsWith("get app online cfg error"));
        }
    }
}
