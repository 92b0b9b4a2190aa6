/*
 * Holds a key, a raw parameter map and a PaySuccessTask, and when run hands all three to the
 * RequestHelper shared through LoginCancelTask.getHelper.
 */
package com.lanrenia.sdk.market.callback;

import java.util.Map;

class MapCallbackTask implements Runnable {
    final String key;
    final Map params;
    final PaySuccessTask callback;

    MapCallbackTask(String key, Map params, PaySuccessTask callback) {
        this.key = key;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        LoginCancelTask.getHelper().request(key, params, callback);
    }
}
