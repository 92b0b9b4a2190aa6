/*
 * Starts MainActivity with a "unity" extra and checks SDK init, login, pay, and the fallback of
 * unhandled calls. Results sent to the game are read back from the UnityPlayer stub's log. One
 * test points the QoS report at a LocalServer.
 */
package com.seldenix.unity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.seldenix.LocalServer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity game;

    @Before
    public void setUp() {
        // Set before the activity is created, so the later pay call is expected to fail with this
        // code and the message "取消购买".
        MiCommplatform.getInstance().setPayResultCode(-18004);
        // The UnityPlayerActivity stub passes this extra through updateUnityCommandLineArguments
        // and stores the result back. That is why the first test expects the game id and the
        // still-unreplaced CDN placeholder appended to "-batchmode".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("unity", "-batchmode");
        game = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages that reached the game through UnityPlayer.UnitySendMessage. */
    private String sentToGame() {
        // Every logged message is joined with newlines, so a contains check matches any single
        // message sent to the game.
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            sb.append(item.msg).append('\n');
        }
        return sb.toString();
    }

    @Test
    public void createInitsSdkAndPassesGameArguments() {
        assertSame(game, MainActivity.mActivity);
        assertEquals("true", game.GetValueBySdk("isInited", null));
        assertTrue(sentToGame().contains("XSdkCallback.OnSdkMessage({\"event\":\"init\",\"code\":0"));
        assertEquals("-batchmode --start_game?game_id=1001&res_url=${fygameCdn}", game.getIntent().getStringExtra("unity"));
    }

    @Test
    public void loginThenPayFailsWithStandInDefault() {
        assertEquals("false", game.GetValueBySdk("isLogined", ""));
        game.CallSDKFunc("login", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("true", game.GetValueBySdk("isLogined", ""));
        // A successful login is expected to report a uid starting with "guest_".
        assertTrue(sentToGame().contains("\"event\":\"login\",\"code\":0,\"data\":{\"uid\":\"guest_"));

        game.CallSDKFunc("pay", "{\"cpOrderId\":\"o1\",\"productId\":\"p1\",\"amount\":600,\"roleId\":\"r1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sentToGame().contains("{\"event\":\"pay\",\"code\":-18004,\"data\":{\"message\":\"取消购买\"}}"));
    }

    @Test
    public void unhandledCallsFallBackToShellThenEmpty() throws Exception {
        game.CallSDKFunc("showTip", "{\"text\":\"你好\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("你好", ShadowToast.getTextOfLatestToast());

        try (LocalServer qos = new LocalServer()) {
            // dataType 1 with serverId 7 is expected to report step 700 (LoginGame), with U:0 and
            // an empty N.
            game.qosReport.setUrl(qos.url() + "/qos");
            game.CallSDKFunc("reportData", "{\"dataType\":1,\"serverId\":\"7\"}");
            LocalServer.await(() -> qos.requests.size() == 1);
            assertTrue(qos.requests.get(0).contains("W:7;U:0;N:;T:700;LoginGame;"));
        }

        assertEquals("xiaomi", game.GetValueBySdk("getChannelId", null));
        assertEquals("1.0.0", game.getVersion());
        // An unknown method name yields an empty string, not null or an exception.
        assertEquals("", game.GetValueBySdk("noSuchMethod", "{}"));
    }
}
