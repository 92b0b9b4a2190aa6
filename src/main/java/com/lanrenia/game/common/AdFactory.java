package com.lanrenia.game.common;

/**
 * Makes the loaders of one ad channel.
 */
public abstract class AdFactory {

    public abstract String getAdFactoryName();

    /**
     * @param adType one of AdCallback's ad-type constants
     */
    public abstract AdLoader createAdLoader(String adType);
}
