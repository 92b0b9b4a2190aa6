// Stand-in for the Xiaomi game-centre SDK (sign-in, not rebuilt here): told when the player logs
// out from the SDK's own floating account ball.
package com.xiaomi.gamecenter.sdk;

public interface OnLogoutListener {
    void onLogout();
}
