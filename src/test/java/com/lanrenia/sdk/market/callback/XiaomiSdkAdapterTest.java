/*
 * Checks how XiaomiSdkAdapter turns channel results into game callbacks under Robolectric, with
 * MiCommplatform result codes set by the tests. Pay results and failed logins are posted to the
 * main looper, so tests assert that nothing arrived before idling it. A successful login started
 * on the main thread answers at once, while one started from a worker is posted. Exit must run the
 * game's finish callback before the process is killed.
 */
package com.lanrenia.sdk.market.callback;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Process;

import com.chuanqu.common.LoginCallback;
import com.chuanqu.common.PayCallback;
import com.chuanqu.common.data.IPayInfo;
import com.chuanqu.common.data.IUserInfo;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XiaomiSdkAdapterTest {
    /**
     * Callback output in arrival order; each test runs on a new instance, so it starts with an
     * empty list.
     */
    private final List<String> got = new ArrayList<>();
    private final XiaomiSdkAdapter adapter = new XiaomiSdkAdapter();

    /**
     * Runs every task waiting on the main looper, which is when posted callbacks fire.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private final LoginCallback login = new LoginCallback() {
        public void onFaild(int code, String message) {
            got.add(code + " " + message);
        }

        public void onSuccess(IUserInfo info) {
            got.add(info.getUid() + " " + info.getNikename());
        }
    };

    @Test
    public void payCodesMapToCallbacksThroughMainQueue() {
        IPayInfo info = new IPayInfo("o1", "3", 100);
        PayCallback cb = new PayCallback() {
            public void onFaild(int code, String message) {
                got.add("fail " + code);
            }

            public void onSuccess(IPayInfo i) {
                got.add(i == info ? "ok" : "other " + i);
            }
        };
        // Codes 0, -18003, -18004 and -18006 come through as they are, with 0 as success carrying
        // the same info object; the unknown 42 falls back to failure code -1.
        for (int code : new int[]{0, -18003, -18004, -18006, 42}) adapter.onPayResult(cb, info, code);
        assertTrue(got.isEmpty());
        idle();
        assertEquals(asList("ok", "fail -18003", "fail -18004", "fail -18006", "fail -1"), got);
    }

    @Test
    public void loginSuccessIsInlineOnMainAndPostedFromWorker() throws Exception {
        adapter.login(null, login);
        assertEquals(1, got.size());
        // The guest uid is "guest_" plus a suffix and the nickname is "游客" plus the same suffix,
        // e.g. uid guest_123 gives nickname 游客123.
        String uid = got.get(0).split(" ")[0];
        assertTrue(uid.startsWith("guest_"));
        assertEquals(uid + " 游客" + uid.substring(6), got.get(0));
        // The same login from a worker thread is posted, so nothing arrives until the looper
        // idles; then the second entry must equal the first, so the guest identity stays the same.
        Thread t = new Thread(() -> adapter.login(null, login));
        t.start();
        t.join();
        assertEquals(1, got.size());
        idle();
        assertEquals(asList(got.get(0), got.get(0)), got);
    }

    @Test
    public void exitFinishesBeforeProcessIsKilled() {
        // The finish callback records whether the process was already killed, which must be false;
        // after exit returns, the process must be killed.
        adapter.exit(null, () -> got.add("killed " + ShadowProcess.wasKilled(Process.myPid())));
        assertEquals(asList("killed false"), got);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void loginFailureCodesMapToCallbacks() {
        try {
            // -102 and -12 both become code -1 with different messages, -18006 keeps its code, and
            // the unknown 7 gives -1 with a generic message; the code is reset in finally so later
            // logins succeed.
            for (int code : new int[]{-102, -12, -18006, 7}) {
                MiCommplatform.getInstance().setLoginResultCode(code);
                adapter.login(null, login);
            }
        } finally {
            MiCommplatform.getInstance().setLoginResultCode(0);
        }
        assertTrue(got.isEmpty());
        idle();
        assertEquals(asList("-1 登录失败", "-1 取消登录", "-18006 正在登录", "-1 登录失败，未知错误"), got);
    }
}
