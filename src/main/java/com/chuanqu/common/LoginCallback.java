/*
 * Login result; on success it carries the user, which MixSDKAPI keeps as its current user.
 */
package com.chuanqu.common;

import com.chuanqu.common.data.IUserInfo;

public interface LoginCallback {
    void onFaild(int code, String message);

    void onSuccess(IUserInfo info);
}
