// Stand-in for the Xiaomi game-centre SDK (sign-in and billing, not rebuilt here). Login answers 0
// with a guest account, unless a test's own call to setLoginResultCode has set a failure code; pay
// answers the unpaid result -18004 (cancelled) unless a test's own call to setPayResultCode has set
// another code; exit answers 10001 (the player confirms leaving). floatMenuLogout plays the player
// logging out from the SDK's floating account ball.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    private static final MiCommplatform INSTANCE = new MiCommplatform();

    private final String guestUid = "guest_" + UUID.randomUUID().toString().substring(0, 8);
    private int loginResultCode = 0;
    private int payResultCode = -18004;
    private OnLogoutListener logoutListener;

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void onUserAgreed(Activity activity) {
        Log.d(TAG, "onUserAgreed " + activity);
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (loginResultCode != 0) {
            listener.finishLoginProcess(loginResultCode, null);
            return;
        }
        listener.finishLoginProcess(0, new MiAccountInfo(guestUid, "游客" + guestUid.substring(6),
                UUID.randomUUID().toString()));
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        Log.d(TAG, "miUniPay " + buyInfo + " -> " + payResultCode);
        listener.finishPayProcess(payResultCode);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(10001);
    }

    public void setOnLogoutListener(OnLogoutListener listener) {
        logoutListener = listener;
    }

    /** For tests: the result code that the next logins answer. */
    public void setLoginResultCode(int code) {
        loginResultCode = code;
    }

    /** For tests: the result code that the next payments answer. */
    public void setPayResultCode(int code) {
        payResultCode = code;
    }

    /** For tests: the player logs out from the floating account ball. */
    public void floatMenuLogout() {
        if (logoutListener != null) {
            logoutListener.onLogout();
        }
    }
}
