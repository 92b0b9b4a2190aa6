/*
 * Logs the message of a failed keyed request, then passes key and error to
 * PaySuccessTask.onFailure, which reports code -1 with that message to the PayCallback.
 */
package com.lanrenia.sdk.market.callback;

import com.lanrenia.sdk.market.log.Logger;

class PayErrorNotifier implements Runnable {
    final Throwable error;
    final PaySuccessTask callback;
    final String key;

    PayErrorNotifier(PayProcessListener listener, Throwable error, PaySuccessTask callback, String key) {
        this.error = error;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void run() {
        Logger.error("request end : \n" + error.getMessage());
        callback.onFailure(key, error);
    }
}
