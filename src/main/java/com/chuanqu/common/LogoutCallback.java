/*
 * Logout result; MixSDKAPI.logout as shown only ever calls onSuccess.
 */
package com.chuanqu.common;

public interface LogoutCallback {
    void onFailed(int code, String message);

    void onSuccess();
}
