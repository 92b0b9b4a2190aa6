/*
 * Unity host activity that forwards lifecycle, input and result callbacks to the XSdk singleton.
 * It exposes two string-keyed entry points, CallSDKFunc and GetValueBySdk. Each call goes to XSdk
 * first, and only when XSdk reports it unhandled does this class fall back to its own handling:
 * toast tips, QoS reports, or init and login state from SdkCallback. onCreate wires the listeners,
 * initializes the SDK, publishes the activity in mActivity and loads the online config; onDestroy
 * clears mActivity.
 */
package com.seldenix.unity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import com.fy.utils.FyUtil;
import com.fy.utils.ResUtil;
import com.fy.utils.apkdownloader.DownLoader;
import com.unity3d.player.UnityPlayerActivity;
import com.seldenix.XSdk;
import com.seldenix.base.AppCfg;
import com.seldenix.base.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity {
    /**
     * Read by JSBridge and LaunchActivity; it is non-null from the end of onCreate until
     * onDestroy.
     */
    public static MainActivity mActivity;

    private SdkCallback sdkCallback;

    /**
     * Created with the activity, so the QoS session id and elapsed time start from activity
     * construction.
     */
    public QosReport qosReport = new QosReport();

    private void loadOnlineCfg(){
        String cdnUrl = ResUtil.getInstance(this).getString("fygameCdn");
        LoadOnlineCfg loadOnlineCfg = new LoadOnlineCfg(this,qosReport);
        loadOnlineCfg.load(cdnUrl);
    }

    private void showTip(JSONObject p){
        final String text = p.optString("text");
        final int duration = p.optInt("duration");
        // The duration goes straight to Toast.makeText; a missing value gives 0, which is
        // Toast.LENGTH_SHORT.
        Toast toast = Toast.makeText(this,text, duration);
        // Gravity and offsets apply only when setpos is true; missing offsets default to 0.
        if(p.optBoolean("setpos")){
            toast.setGravity(p.optInt("gravity"),p.optInt("xOffset"),p.optInt("yOffset"));
        }
        toast.show();
    }

    private JSONObject toJSONObject(String p){
        try {
            // Null or empty input becomes an empty object, and malformed JSON also yields an empty
            // object after logging, so callers always get a non-null JSONObject.
            if(p==null || p.isEmpty()){
                p = "{}";
            }
            return new JSONObject(p);
        } catch (JSONException e) {
            LogUtil.e("toJSONObject exception:"+e.toString());
            e.printStackTrace();
        }
        return new JSONObject();
    }

    public int CallSDKFunc(final String method, final String param) {
        LogUtil.v("CallSDKFunc: method="+method+", param="+(param == null ? "" : param));
        // The work runs on the UI thread; it runs inline when the caller is already on it and is
        // queued otherwise. The method always returns 0, whatever the outcome.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject p = toJSONObject(param);
                XSdk.getInstance().CallSDKFunc(method, p);
                // When XSdk claims the call, the local fallbacks below are skipped.
                if(XSdk.getInstance().CallHandled()){
                    return;
                }

                // Unhandled methods other than these two are ignored without logging.
                if(method.equals("showTip")){
                    showTip(p);
                }else if(method.equals("reportData")){
                    qosReport.report(p);
                }


            }
        });
        return 0;
    }

    public String GetValueBySdk(String method, String param) {
        LogUtil.v("GetValueBySdk: method="+method+", param="+(param == null ? "" : param));
        // Unlike CallSDKFunc, this runs synchronously on the caller's thread, because the value
        // has to be returned.
        String value = XSdk.getInstance().GetValueBySdk(method, toJSONObject(param));
        if (XSdk.getInstance().CallHandled()){
            LogUtil.d("return: "+value);
            return value;
        }else if(method.equals("isInited")){
            // Needs sdkCallback, which is assigned in onCreate, and answers with the strings
            // "true" or "false".
            value = (sdkCallback.isInited())?"true":"false";
        }else if(method.equals("isLogined")){
            value = (sdkCallback.isLogined())?"true":"false";
        }else{
            // Unknown methods that XSdk does not handle return an empty string.
            value = "";
        }
        return value;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // XSdk sees every touch before normal dispatch, and its result does not affect the return
        // value.
        XSdk.getInstance().dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }


    public String getVersion(){
        return GetValueBySdk("getVersion", null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to both the downloader and XSdk.
        DownLoader.getInstance().onActivityResult(requestCode, resultCode, data);
        XSdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        XSdk.getInstance().onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        // XSdk may consume the back press, in which case the default handling is skipped.
        if(XSdk.getInstance().onBackPressed()){
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        XSdk.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.d("mainActivity onCreate");
        super.onCreate(savedInstanceState);
        FyUtil.getInstance().init(this);
        JSONObject cfg = AppCfg.getCfg(this);
        // The activity and all listeners are set before the SDK's setDebug and onCreate calls.
        XSdk.getInstance().setActivity(this);
        sdkCallback = new SdkCallback(this);
        XSdk.getInstance()
                .setInitListener(sdkCallback.initListener)
                .setLoginListener(sdkCallback.loginListener)
                .setLogoutListener(sdkCallback.logoutListener)
                .setSwitchAccountListener(sdkCallback.switchAccountListener)
                .setPayListener(sdkCallback.payListener)
                .setShareListener(sdkCallback.shareListener)
                .setRequestServersListener(sdkCallback.requestServersListener)
                .setAntiAddictionListener(sdkCallback.antiAddictionListener)
                .setInviteListener(sdkCallback.inviteListener)
                .setBindPhoneListener(sdkCallback.bindPhoneListener)
                .setExitListener(sdkCallback.exitListener)
                .setDeleteAccountListener(sdkCallback.deleteAccountListener)
                .setCustomListener(sdkCallback.customListener)
                .setQueryProductsListener(sdkCallback.queryProductsListener)
                .setQueryQuestionnaireListener(sdkCallback.queryQuestionnaireListener)
                .setRegAccountListener(sdkCallback.regAccountListener)
                .setPushListener(sdkCallback.pushListener)
                .setQueryNoticesListener(sdkCallback.queryNoticesListener)
                .setRewardedVideoListener(sdkCallback.rewardedVideoListener)
                .setBindAccountListener(sdkCallback.bindAccountListener);
        XSdk.getInstance().setDebug(cfg.optBoolean(AppCfg.isDebug));
        XSdk.getInstance().onCreate();
        XSdk.getInstance().onCreate(savedInstanceState);
        // onCreate runs on the UI thread, so runOnUiThread executes initSdk at once, before
        // mActivity is published.
        CallSDKFunc("initSdk",null);
        // Published only after SDK init, so JSBridge calls that arrive earlier are dropped.
        mActivity = this;
        loadOnlineCfg();
    }

    @Override
    protected void onDestroy() {
        LogUtil.d("onDestroy");
        super.onDestroy();
        XSdk.getInstance().onDestroy();
        // Cleared so that JSBridge calls made after destruction become no-ops.
        mActivity = null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        XSdk.getInstance().onDetachedFromWindow();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(XSdk.getInstance().onKeyDown(keyCode, event)){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogUtil.d("onLowMemory");
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        XSdk.getInstance().onNewIntent(intent);

    }

    @Override
    protected void onPause() {
        LogUtil.d("onPause start");
        super.onPause();
        LogUtil.d("onPause end");
        XSdk.getInstance().onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The default handling runs only when XSdk returns 0.
        if(XSdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults)==0){
            LogUtil.d("super onRequestPermissionsResult");
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        XSdk.getInstance().onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        XSdk.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        LogUtil.d("onResume");
        super.onResume();
        XSdk.getInstance().onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        XSdk.getInstance().onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        XSdk.getInstance().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        XSdk.getInstance().onStop();
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        XSdk.getInstance().onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            FyUtil.getInstance().hideSystemUI();
        }
    }

    @Override
    protected String updateUnityCommandLineArguments(String cmdLine) {
        String resUrl = ResUtil.getInstance(this).getString("fygameCdn");
		// With id G and CDN C this produces "--start_game?game_id=G&res_url=C"; existing arguments
		// are kept and this is appended after a space.
		String c = "--start_game?game_id="+ResUtil.getInstance(this).getString("fygameId")+"&res_url="+resUrl;
		if(cmdLine==null || cmdLine.isEmpty()){
            return c;
        }
        cmdLine += " "+c;
        return cmdLine;
    }

}
