// Stand-in for the Xiaomi game-centre SDK (sign-in, not rebuilt here): the login result listener.
package com.xiaomi.gamecenter.sdk;

public interface OnLoginProcessListener {
    void finishLoginProcess(int code, MiAccountInfo info);
}
