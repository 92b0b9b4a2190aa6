/*
 * Result of MixSDKAPI.init, which as shown only ever calls onSuccess.
 */
package com.chuanqu.common;

public interface InitCallback {
    void onFaild(int code, String message);

    void onSuccess();
}
