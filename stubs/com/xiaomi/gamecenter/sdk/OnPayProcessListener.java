// Stand-in for the Xiaomi game-centre SDK (billing, not rebuilt here): the pay result listener.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
