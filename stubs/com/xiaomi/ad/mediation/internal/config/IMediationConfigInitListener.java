// Stand-in for the Xiaomi ad mediation SDK (an ad service, not rebuilt here): the listener of its
// config init.
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onFailed(int code);

    void onSuccess();
}
