// Stand-in for Bugly crash reporting: its client reports to its maker's servers, which nothing here
// reaches, so this one logs the app id and sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean debug) {
        Log.d("CrashReport", "initCrashReport appId=" + appId + ", debug=" + debug + " (nothing is sent)");
    }
}
