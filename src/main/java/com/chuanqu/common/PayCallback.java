/*
 * Pay result; on success it carries the order ids and the amount in fen.
 */
package com.chuanqu.common;

import com.chuanqu.common.data.IPayInfo;

public interface PayCallback {
    void onFaild(int code, String message);

    void onSuccess(IPayInfo info);
}
