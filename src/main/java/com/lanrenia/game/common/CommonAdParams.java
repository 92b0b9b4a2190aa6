package com.lanrenia.game.common;

import android.view.ViewGroup;

/**
 * What the game passes with an ad request.
 */
public class CommonAdParams {
    public String adType;
    // 游戏提供的banner容器
    public ViewGroup bannerContainer;
}
