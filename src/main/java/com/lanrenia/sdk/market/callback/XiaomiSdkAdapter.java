/*
 * Wraps the MiCommplatform singleton for user agreement, exit, login and payment, and turns its
 * numeric result codes into calls on the common callbacks. Outcomes reach the caller on the main
 * thread. pay registers a PayProcessListener whose finishPayProcess leads back into onPayResult,
 * so onPayResult is where payment codes are mapped.
 */
package com.lanrenia.sdk.market.callback;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.chuanqu.common.ExitCallback;
import com.chuanqu.common.LoginCallback;
import com.chuanqu.common.PayCallback;
import com.chuanqu.common.data.IPayInfo;
import com.chuanqu.common.data.IUserInfo;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class XiaomiSdkAdapter {
    /**
     * Builds a new Handler on the main Looper on each call and posts with zero delay, so the
     * runnable runs on a later main-loop pass even when called from the main thread.
     */
    private void postToMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 0);
    }

    private boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public void agreeUserAgreement(Activity activity) {
        MiCommplatform.getInstance().onUserAgreed(activity);
    }

    public void exit(Activity activity, ExitCallback callback) {
        // Only code 10001 finishes the exit: the callback runs first and then the process kills
        // itself; any other code returns without calling the callback.
        MiCommplatform.getInstance().miAppExit(activity, code -> {
            if (code == 10001) {
                callback.exitFinish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }

    public void login(Activity activity, LoginCallback callback) {
        Log.d("XiaomiApi", "login");
        // Code 0 is success; -102, -12, -18006 and every other code each become an onFaild call.
        // The -12 case is handed to LoginCancelTask, -18006 keeps its own code, and the rest
        // report -1.
        MiCommplatform.getInstance().miLogin(activity, (code, info) -> {
            if (code == 0) {
                String sessionId = info.getSessionId();
                String nikename = info.getNikename();
                String uid = info.getUid();
                // Success that already arrives on the main thread is delivered at once instead of
                // waiting for a posted pass.
                if (isMainThread()) {
                    callback.onSuccess(new IUserInfo(uid, nikename, sessionId));
                } else {
                    postToMainThread(() -> callback.onSuccess(new IUserInfo(uid, nikename, sessionId)));
                }
            } else if (code == -102) {
                postToMainThread(() -> callback.onFaild(-1, "登录失败"));
            } else if (code == -12) {
                postToMainThread(new LoginCancelTask(callback));
            } else if (code == -18006) {
                postToMainThread(() -> callback.onFaild(-18006, "正在登录"));
            } else {
                postToMainThread(() -> callback.onFaild(-1, "登录失败，未知错误"));
            }
        });
    }

    public void pay(Activity activity, MiBuyInfo mMiBuyInfo, IPayInfo payInfo, PayCallback callback) {
        MiCommplatform.getInstance().miUniPay(activity, mMiBuyInfo, new PayProcessListener(this, callback, payInfo));
    }

    public void onPayResult(PayCallback callback, IPayInfo payInfo, int resultCode) {
        Runnable runnable;
        // Case 0 returns early because it posts its own PaySuccessTask instead of the shared
        // runnable. For example -18004 posts onFaild(-18004, …), and an unlisted code such as 5
        // posts onFaild(-1, …).
        switch (resultCode) {
            case 0:
                postToMainThread(new PaySuccessTask(callback, payInfo));
                return;
            case -18003:
                runnable = () -> callback.onFaild(-18003, "购买失败");
                break;
            case -18004:
                runnable = () -> callback.onFaild(-18004, "取消购买");
                break;
            case -18006:
                runnable = () -> callback.onFaild(-18006, "操作正在进行中");
                break;
            default:
                runnable = () -> callback.onFaild(-1, "购买失败，未知原因");
                break;
        }
        postToMainThread(runnable);
    }
}
