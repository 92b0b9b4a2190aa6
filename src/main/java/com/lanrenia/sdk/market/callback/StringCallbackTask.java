/*
 * When run, hands a key and a PaySuccessTask to the RequestHelper shared through
 * LoginCancelTask.getHelper, with no parameter map.
 */
package com.lanrenia.sdk.market.callback;

class StringCallbackTask implements Runnable {
    final String key;
    final PaySuccessTask callback;

    StringCallbackTask(String key, PaySuccessTask callback) {
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run() {
        LoginCancelTask.getHelper().request(key, callback);
    }
}
