package com.lanrenia.game.sdk.params;

/**
 * The "commonAppInitParams" section of assets/sdkinit.json.
 */
public class CommonAppInitParams {
    // 友盟appKey
    public String umengAppKey;
}
