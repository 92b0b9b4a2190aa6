// Stand-in for the Xiaomi game-centre SDK (not rebuilt here): the exit dialog's listener.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
