/*
 * Logs the key and result of an answered request, then calls PaySuccessTask.onSuccess, which
 * reports the stored IPayInfo as paid; result must be non-null because toString is called on it.
 */
package com.lanrenia.sdk.market.callback;

import com.lanrenia.sdk.market.log.Logger;

class PayResultNotifier implements Runnable {
    final String key;
    final Object result;
    final PaySuccessTask callback;

    PayResultNotifier(PayProcessListener listener, String key, Object result, PaySuccessTask callback) {
        this.key = key;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void run() {
        Logger.debug("request end \n" + key + "\n" + result.toString());
        callback.onSuccess(key, result);
    }
}
