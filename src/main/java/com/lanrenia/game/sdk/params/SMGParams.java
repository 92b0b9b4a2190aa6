package com.lanrenia.game.sdk.params;

/**
 * Gson model of assets/sdkinit.json, as far as BaseStrategy.saveConfig reads it.
 */
public class SMGParams {
    private CommonAppInitParams commonAppInitParams;

    public CommonAppInitParams getCommonAppInitParams() {
        return commonAppInitParams;
    }
}
