/*
 * Hands the application context to the MixSDKAPI singleton at attach time and runs its
 * application-level init in onCreate, showing a toast on success or failure.
 */
package com.lanrenia.sdk.market.demo;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.chuanqu.common.InitApplicationCallback;
import com.lanrenia.sdk.market.api.MixSDKAPI;

public class GlobalApplication extends Application {

    private void showToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.show();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Forwarded right after super, so the SDK gets the application before onCreate, which the
        // platform calls later.
        MixSDKAPI.getInstance().attachBaseContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Success and failure only show toasts; a failed init does not stop the application from
        // continuing.
        MixSDKAPI.getInstance().onApplicationCreate(this, new InitApplicationCallback() {
            @Override
            public void onFaild(int code, String message) {
                showToast("初始化失败");
            }

            @Override
            public void onSuccess() {
                showToast("Application初始化成功");
            }
        });
    }
}
