/*
 * Drives JSBridge's static entry points under Robolectric and checks their effects through toasts
 * and through ShadowLog messages grouped by tag. The tests cover three routes: SDK calls answered
 * by the Unity game activity, messages held until a callback is registered, and "startInitEngine"
 * handed to a Laya demo activity.
 */
package com.seldenix.laya;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.seldenix.unity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {

    /**
     * Messages come back in the order they were logged, so the equality checks below also check
     * delivery order.
     */
    private static List<String> logs(String tag) {
        List<String> msgs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            msgs.add(item.msg);
        }
        return msgs;
    }

    @Test
    public void engineCallsReachGameActivity() {
        // Setting up MainActivity is what the test relies on for the bridge to find a game
        // activity to answer the channel id and the tip.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("xiaomi", JSBridge.GetValueBySdk("getChannelId", null));
        JSBridge.CallSDKFunc("showTip", "{\"text\":\"hi\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messagesBeforeCallbackAreHeldThenDeliveredInOrder() {
        JSBridge.nativeSendMessage("a");
        JSBridge.nativeSendMessage("b");
        shadowOf(Looper.getMainLooper()).idle();
        // Before any callback is registered, sent messages must not reach JS at all, even after
        // the looper has run.
        assertTrue(logs("ExportJavaFunction").isEmpty());
        // Registering the callback is expected to release "a" then "b" in send order; a later "c"
        // goes straight through.
        JSBridge.nativeMessageCallback("");
        shadowOf(Looper.getMainLooper()).idle();
        String call = "CallBackToJS " + JSBridge.class.getName() + ".nativeMessageCallback(";
        assertEquals(Arrays.asList(call + "a)", call + "b)"), logs("ExportJavaFunction"));
        JSBridge.nativeSendMessage("c");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(call + "a)", call + "b)", call + "c)"), logs("ExportJavaFunction"));
    }

    @Test
    public void startInitEngineReachesLayaActivity() {
        // The static activity is replaced directly. The test expects the message to be logged once
        // by the Laya activity without running the looper, and not passed back to JS.
        JSBridge.mMainActivity = Robolectric.buildActivity(demo.MainActivity.class).setup().get();
        JSBridge.nativeSendMessage("startInitEngine");
        assertEquals(1, logs("LayaMainActivity").size());
        assertTrue(logs("ExportJavaFunction").isEmpty());
    }
}
