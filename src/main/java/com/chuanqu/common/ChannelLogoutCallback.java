/*
 * Tells the game that the channel side ended the login; MixSDKAPI.init registers it.
 */
package com.chuanqu.common;

public interface ChannelLogoutCallback {
    void channelLogout();
}
