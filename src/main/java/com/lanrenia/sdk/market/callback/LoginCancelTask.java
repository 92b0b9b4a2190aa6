/*
 * Reports a cancelled login by calling onFaild with code -1 on the held LoginCallback, and owns
 * one static RequestHelper that the keyed callback tasks fetch through getHelper.
 */
package com.lanrenia.sdk.market.callback;

import com.chuanqu.common.LoginCallback;

public final class LoginCancelTask implements Runnable {
    private static final RequestHelper helper = new RequestHelper();
    private final LoginCallback loginCallback;

    static RequestHelper getHelper() {
        return helper;
    }

    public LoginCancelTask(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public final void run() {
        loginCallback.onFaild(-1, "取消登录");
    }
}
