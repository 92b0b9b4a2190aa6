/*
 * Single entry point that the game shell calls in order: attachBaseContext stores the Application,
 * onApplicationCreate parses assets/sdkinit.json with Gson and hands it to YXSDK, and init stores
 * the Activity that login, exit and the permission callback later use. Login, pay and exit go
 * through one shared adapter. The current user is set on login success and cleared by logout or by
 * the channel's logout listener. Resume, pause, destroy, activity-result and permission events go
 * to YXSDK; the other lifecycle hooks only log.
 */
package com.lanrenia.sdk.market.api;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;

import com.chuanqu.common.ChannelLogoutCallback;
import com.chuanqu.common.ExitCallback;
import com.chuanqu.common.InitApplicationCallback;
import com.chuanqu.common.InitCallback;
import com.chuanqu.common.LoginCallback;
import com.chuanqu.common.LogoutCallback;
import com.chuanqu.common.PayCallback;
import com.chuanqu.common.data.IPayInfo;
import com.chuanqu.common.data.IUserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lanrenia.game.common.InitParams;
import com.lanrenia.game.sdk.YXSDK;
import com.lanrenia.game.sdk.utils.AssetsUtil;
import com.lanrenia.sdk.market.callback.XiaomiSdkAdapter;
import com.lanrenia.sdk.market.data.model.GameRoleInfo;
import com.lanrenia.sdk.market.data.model.OrderInfo;
import com.lanrenia.sdk.market.log.Logger;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

/**
 * The SDK's face: YXSDK is the channel strategy (init, lifecycle, channel tag) and
 * XiaomiSdkAdapter does login, pay and exit.
 */
public class MixSDKAPI {
    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final MixSDKAPI INSTANCE = new MixSDKAPI();

    /**
     * One adapter for the whole process, shared by login, pay and exit.
     */
    private final XiaomiSdkAdapter adapter = new XiaomiSdkAdapter();
    /**
     * Null until attachBaseContext runs; ResourceUtil reads it through getApplication.
     */
    private Application application;
    /**
     * Set by init; login, exit and onRequestPermissionsResult use it, so calling them before init
     * passes null.
     */
    private Activity activity;
    /**
     * Set only by a successful login, and cleared by logout or by the channel logout listener.
     */
    private IUserInfo userInfo;
    private GameRoleInfo gameRoleInfo;

    public static MixSDKAPI getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return application;
    }

    public void attachBaseContext(Application application) {
        this.application = application;
    }

    /**
     * Returns -1 when the asset can't be read (getAssetsJson gives null and Gson returns null for
     * null input) and -2 when the JSON is malformed. Success is reported only after
     * YXSDK.initApplication returns.
     */
    public void onApplicationCreate(Application application, InitApplicationCallback callback) {
        InitParams params;
        try {
            // Gson's JsonSyntaxException for broken JSON is a JsonParseException, so it lands in
            // this catch.
            params = new Gson().fromJson(AssetsUtil.getAssetsJson("sdkinit.json", application), InitParams.class);
        } catch (JsonParseException e) {
            Logger.error("sdkinit.json 解析失败：" + e.getMessage());
            callback.onFaild(-2, "sdkinit.json 解析失败：" + e.getMessage());
            return;
        }
        if (params == null) {
            callback.onFaild(-1, "sdkinit.json 读取失败");
            return;
        }
        YXSDK.getInstance().initApplication(application, params);
        callback.onSuccess();
    }

    /**
     * Runs synchronously and always ends with onSuccess, in this order: the adapter's agreement
     * step, YXSDK activity setup, the logout listener, then success.
     */
    public void init(Activity activity, InitCallback callback, ChannelLogoutCallback channelLogoutCallback) {
        this.activity = activity;
        adapter.agreeUserAgreement(activity);
        YXSDK.getInstance().onActivityCreate(activity);
        // 渠道悬浮球退出登录
        MiCommplatform.getInstance().setOnLogoutListener(() -> {
            // Cleared first, so the stored user is already gone when channelLogout runs.
            userInfo = null;
            channelLogoutCallback.channelLogout();
        });
        callback.onSuccess();
    }

    public void login(LoginCallback callback) {
        // Wraps the game's callback so the user is stored before the game's onSuccess runs;
        // failures pass through unchanged.
        adapter.login(activity, new LoginCallback() {
            @Override
            public void onFaild(int code, String message) {
                callback.onFaild(code, message);
            }

            @Override
            public void onSuccess(IUserInfo info) {
                userInfo = info;
                callback.onSuccess(info);
            }
        });
    }

    /**
     * Local only: no channel call is made, and success is reported at once even when no user is
     * logged in.
     */
    public void logout(LogoutCallback callback) {
        userInfo = null;
        callback.onSuccess();
    }

    /**
     * Copies the game's order and role into a MiBuyInfo for the channel, and the order ids and
     * amount into an IPayInfo; e.g. amount 600 goes unchanged into both. Uses the activity
     * argument, not the one stored by init.
     */
    public void pay(Activity activity, GameRoleInfo roleInfo, OrderInfo orderInfo, PayCallback callback) {
        MiBuyInfo buyInfo = new MiBuyInfo();
        buyInfo.setCpOrderId(orderInfo.getCPOrderID());
        buyInfo.setProductCode(orderInfo.getProductID());
        buyInfo.setAmount(orderInfo.getAmount());
        buyInfo.setServerId(roleInfo.getServerID());
        buyInfo.setRoleId(roleInfo.getGameRoleID());
        buyInfo.setRoleName(roleInfo.getGameRoleName());
        buyInfo.setRoleLevel(roleInfo.getGameRoleLevel());
        IPayInfo payInfo = new IPayInfo(orderInfo.getCPOrderID(), orderInfo.getProductID(), orderInfo.getAmount());
        adapter.pay(activity, buyInfo, payInfo, callback);
    }

    /**
     * Only stored and logged; pay takes its role from its own argument.
     */
    public void setGameRoleInfo(GameRoleInfo gameRoleInfo) {
        this.gameRoleInfo = gameRoleInfo;
        Logger.debug("setGameRoleInfo: " + gameRoleInfo);
    }

    public void exit(ExitCallback callback) {
        adapter.exit(activity, callback);
    }

    public String getChannel() {
        return YXSDK.getInstance().getChannelTag();
    }

    public void onResume(Activity activity) {
        YXSDK.getInstance().onActivityResume(activity);
    }

    public void onPause(Activity activity) {
        YXSDK.getInstance().onActivityPause(activity);
    }

    public void onDestroy(Activity activity) {
        YXSDK.getInstance().onActivityDestroy(activity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        YXSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Passes the activity stored by init, not one supplied by the caller.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        YXSDK.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    /**
     * This hook and those below only write a debug log.
     */
    public void onStart(Activity activity) {
        Logger.debug("onStart() called with: activity = [" + activity + "]");
    }

    public void onRestart(Activity activity) {
        Logger.debug("onRestart() called with: activity = [" + activity + "]");
    }

    public void onStop(Activity activity) {
        Logger.debug("onStop() called with: activity = [" + activity + "]");
    }

    public void onNewIntent(Intent intent) {
        Logger.debug("onNewIntent() called with: intent = [" + intent + "]");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Logger.debug("onConfigurationChanged() called with: newConfig = [" + newConfig + "]");
    }

    public void onAttachedToWindow(Activity activity) {
        Logger.debug("onAttachedToWindow() called with: activity = [" + activity + "]");
    }

    public void onDetachedFromWindow(Activity activity) {
        Logger.debug("onDetachedFromWindow() called with: activity = [" + activity + "]");
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        Logger.debug("onWindowFocusChanged() called with: hasFocus = [" + hasFocus + "]");
    }
}
