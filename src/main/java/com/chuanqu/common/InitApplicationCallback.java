/*
 * Result of MixSDKAPI.onApplicationCreate, whose failure codes are -1 (config unreadable) and -2
 * (bad JSON).
 */
package com.chuanqu.common;

public interface InitApplicationCallback {
    void onFaild(int code, String message);

    void onSuccess();
}
