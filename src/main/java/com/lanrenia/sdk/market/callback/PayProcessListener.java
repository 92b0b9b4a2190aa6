/*
 * Receives the Xiaomi SDK's end-of-payment signal and hands its result code to
 * XiaomiSdkAdapter.onPayResult, together with the PayCallback and IPayInfo captured when pay
 * started, so each payment keeps its own callback.
 */
package com.lanrenia.sdk.market.callback;

import com.chuanqu.common.PayCallback;
import com.chuanqu.common.data.IPayInfo;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;

public final class PayProcessListener implements OnPayProcessListener {
    private final XiaomiSdkAdapter sdk;
    private final PayCallback payCallback;
    private final IPayInfo payInfo;

    public PayProcessListener(XiaomiSdkAdapter sdk, PayCallback payCallback, IPayInfo payInfo) {
        this.sdk = sdk;
        this.payCallback = payCallback;
        this.payInfo = payInfo;
    }

    @Override
    public final void finishPayProcess(int resultCode) {
        sdk.onPayResult(payCallback, payInfo, resultCode);
    }
}
