// Stand-in for the Xiaomi ad mediation SDK (an ad service, not rebuilt here): init succeeds for a
// non-empty app id and fails for an empty one, on the caller's thread, with no network.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        MLog.d("MiMoNewSdk", "init appId=" + appId + ", appName=" + appName + ", debug=" + config.debug);
        if (TextUtils.isEmpty(appId)) {
            listener.onFailed(MMAdError.ERROR_NO_ID);
        } else {
            listener.onSuccess();
        }
    }
}
