/*
 * Carries a PayCallback and its IPayInfo: run reports success with that IPayInfo, onSuccess
 * ignores its key and result and just calls run, and onFailure reports code -1 with the error's
 * message.
 */
package com.lanrenia.sdk.market.callback;

import com.chuanqu.common.PayCallback;
import com.chuanqu.common.data.IPayInfo;

public final class PaySuccessTask implements Runnable {
    private final PayCallback payCallback;
    private final IPayInfo payInfo;

    public PaySuccessTask(PayCallback payCallback, IPayInfo payInfo) {
        this.payCallback = payCallback;
        this.payInfo = payInfo;
    }

    @Override
    public final void run() {
        payCallback.onSuccess(payInfo);
    }

    /**
     * A request answered for key: the payment counts as done.
     */
    public void onSuccess(String key, Object result) {
        run();
    }

    public void onFailure(String key, Throwable error) {
        payCallback.onFaild(-1, error.getMessage());
    }
}
