/*
 * Demo screen that drives the MixSDKAPI singleton. It initializes the SDK in onCreate, forwards
 * lifecycle, window, intent, permission and configuration events to it, and wires layout buttons
 * to login, logout, payment, role reporting and exit. A successful login stores the IUserInfo and
 * shows the scroll view of in-game actions; logout success and a channel-side logout clear the
 * user, and the channel logout also restarts login. Results are shown as toasts, and views are
 * looked up by name through ResourceUtil.
 */
package com.lanrenia.sdk.market.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.chuanqu.common.ChannelLogoutCallback;
import com.chuanqu.common.ExitCallback;
import com.chuanqu.common.InitCallback;
import com.chuanqu.common.LoginCallback;
import com.chuanqu.common.LogoutCallback;
import com.chuanqu.common.PayCallback;
import com.chuanqu.common.data.IPayInfo;
import com.chuanqu.common.data.IUserInfo;
import com.lanrenia.sdk.market.api.MixSDKAPI;
import com.lanrenia.sdk.market.data.model.GameRoleInfo;
import com.lanrenia.sdk.market.data.model.OrderInfo;
import com.lanrenia.sdk.market.util.ResourceUtil;

public class MainActivity extends Activity {

    /**
     * Hidden until a login succeeds and hidden again after a logout, so the actions inside it are
     * reachable only while logged in.
     */
    private ScrollView scrollView;
    /**
     * Set when login succeeds and cleared on logout or on a channel logout.
     */
    private IUserInfo userInfo = null;
    private TextView tipsView;


    /**
     * exitFinish reports EXIT_GAME before System.exit(0), so the role report is sent while the
     * process is still alive.
     */
    private void exitGame() {
        MixSDKAPI.getInstance().exit(new ExitCallback() {
            @Override
            public void exitFinish() {
                uploadRoleInfo(GameRoleInfo.EXIT_GAME);
                System.exit(0);
            }
        });
    }

    /**
     * @param type 1,创建角色;2,角色升级;3,进入游戏;4,退出游戏
     */
    private void uploadRoleInfo(int type) {
        // Builds a new GameRoleInfo on each call, so fields not set here keep their defaults; only
        // type differs between the create, upgrade, enter and exit reports.
        GameRoleInfo mGameRoleInfo = new GameRoleInfo();
        //以下为可上传字段
        mGameRoleInfo.setServerID("1"); //区服id，
        mGameRoleInfo.setServerName("这是我的服务器名称"); //区服名称
        mGameRoleInfo.setGameRoleName("这是我的角色名称"); //角色昵称
        mGameRoleInfo.setGameRoleID("10101"); //角色ID
        mGameRoleInfo.setGameRoleLevel(15); //角色等级
        mGameRoleInfo.setnGameRolePower(38); //角色战力
        mGameRoleInfo.setChapter("demo测试，暂无关卡"); //角色当前关卡
        mGameRoleInfo.setGameRoleCTime(1456789000); //角色创建时间，单位为秒
        mGameRoleInfo.setType(type);
        MixSDKAPI.getInstance().setGameRoleInfo(mGameRoleInfo);
        showToast("上报信息：" + mGameRoleInfo);
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.show();
    }

    /**
     * The role info is built like uploadRoleInfo's, but with level 10 and type left at its UPGRADE
     * default. The amount is in fen, so 100 means one yuan.
     */
    private void startPay(String productId, int amount) {
        GameRoleInfo mGameRoleInfo = new GameRoleInfo();
        //以下为可上传字段
        mGameRoleInfo.setServerID("1"); //区服id，
        mGameRoleInfo.setServerName("这是我的服务器名称"); //区服名称
        mGameRoleInfo.setGameRoleName("这是我的角色名称"); //角色昵称
        mGameRoleInfo.setGameRoleID("10101"); //角色ID
        mGameRoleInfo.setGameRoleLevel(10); //角色等级
        mGameRoleInfo.setnGameRolePower(38); //角色战力
        mGameRoleInfo.setChapter("demo测试，暂无关卡"); //角色当前关卡
        mGameRoleInfo.setGameRoleCTime(1456789000); //角色创建时间，单位为秒
        //订单信息
        OrderInfo mOrderInfo = new OrderInfo();
        mOrderInfo.setCPOrderID("游戏方订单ID");// 游戏方订单号
        mOrderInfo.setProductID(productId);// 商品id
        mOrderInfo.setProductName("屠龙宝刀");// 商品名称
        mOrderInfo.setProductDesc("屠龙宝刀使用说明");// 商品描述
        mOrderInfo.setAmount(amount);// 订单总金额，单位分
        showToast("订单信息：" + mOrderInfo);
        // Passes this activity plus the role and the order. The callback only shows a toast with
        // the code and message, or with the returned IPayInfo.
        MixSDKAPI.getInstance().pay(this, mGameRoleInfo, mOrderInfo, new PayCallback() {
            @Override
            public void onFaild(int code, String message) {
                showToast("支付失败，返回结果：code " + code + ", " + message);
            }

            @Override
            public void onSuccess(IPayInfo message) {
                showToast("支付成功，返回结果：" + message);
            }
        });
    }

    private void startLogin() {
        // On success it updates the tips text, the stored user and the scroll view. On failure it
        // only shows a toast, so the earlier user state stays as it was.
        MixSDKAPI.getInstance().login(new LoginCallback() {
            @Override
            public void onFaild(int code, String message) {
                showToast("登录失败:" + code + ", " + message);
            }

            @Override
            public void onSuccess(IUserInfo info) {
                tipsView.setText(info.toString());
                showToast("登录成功" + info);
                userInfo = info;
                scrollView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MixSDKAPI.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        MixSDKAPI.getInstance().onAttachedToWindow(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        MixSDKAPI.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout and view ids are resolved by name at runtime, so renaming demo_activity_main or
        // the demo_* view ids in resources breaks these lookups.
        setContentView(ResourceUtil.getLayoutId("demo_activity_main"));

        LinearLayout externalContainer = findViewById(ResourceUtil.getViewId("demo_ll_external"));
        // The outer button area is shown, while the inner scroll view starts hidden until login
        // succeeds.
        externalContainer.setVisibility(View.VISIBLE);
        scrollView = findViewById(ResourceUtil.getViewId("demo_sv_inside"));
        scrollView.setVisibility(View.GONE);
        tipsView = findViewById(ResourceUtil.getViewId("demo_tv_tips"));

        // init takes this activity, an init result callback and a channel logout callback. On a
        // channel logout the user is cleared and login starts again straight away.
        MixSDKAPI.getInstance().init(this, new InitCallback() {
            @Override
            public void onFaild(int code, String message) {
                showToast(code + " " + message);
            }

            @Override
            public void onSuccess() {
                showToast("Activity初始化成功");
            }
        }, new ChannelLogoutCallback() {
            @Override
            public void channelLogout() {
                showToast("渠道SDK悬浮球退出登录");
                userInfo = null;
                startLogin();
            }
        });
    }

    /**
     * The four role buttons differ only in the event type they pass to uploadRoleInfo.
     */
    public void onCreateRoleEvent(View view) {
        uploadRoleInfo(GameRoleInfo.CREATE);
    }

    public void onCustomizePaymentEvent(View view) {
        EditText editText = new EditText(this);
        // The decimal flag lets the keyboard offer a point, but AmountInputFilter drops it, so
        // only whole fen can be entered.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The filter lets through only digits, with no leading zero, within int range.
        editText.setFilters(new InputFilter[]{new AmountInputFilter()});
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("输入金额,单位：分").setView(editText)//设置输入框
                .setNegativeButton("取消", null);
        // Empty text is rejected before parsing. Non-empty text relies on the filter's digit and
        // int-range limits, so for example "250" becomes 250 fen for product "3".
        builder.setPositiveButton("确定", (dialog, which) -> {
            String txt = editText.getText().toString();
            if (TextUtils.isEmpty(txt)) {
                showToast("请输入正确金额");
                return;
            }
            int amount = Integer.parseInt(txt);
            String productId = "3";
            startPay(productId, amount);
        });
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The SDK is told after the framework's own teardown, in the same super-first order as the
        // other forwarded callbacks.
        MixSDKAPI.getInstance().onDestroy(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MixSDKAPI.getInstance().onDetachedFromWindow(this);
    }

    public void onEnterGameEvent(View view) {
        uploadRoleInfo(GameRoleInfo.ENTER_GAME);
    }

    public void onExitEvent(View view) {
        exitGame();
    }

    /**
     * Every key press, not only Back, starts the exit flow and is consumed by returning true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        exitGame();
        return true;
    }

    public void onLoginEvent(View view) {
        startLogin();
    }

    public void onLogoutEvent(View view) {
        // Logout success clears the user and hides the actions; failure only shows the message.
        MixSDKAPI.getInstance().logout(new LogoutCallback() {
            @Override
            public void onFailed(int code, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess() {
                userInfo = null;
                scrollView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MixSDKAPI.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MixSDKAPI.getInstance().onPause(this);
    }

    /**
     * Picks the product id and amount by channel name. For example "yyb" pays 10 fen for "test01",
     * listed channels such as "xiaomi" pay 100 fen for "3", and unlisted channels pay 1 fen for
     * "3".
     */
    public void onPaymentEvent(View view) {
        if (MixSDKAPI.getInstance().getChannel().equals("huawei")) {
            startPay("com.junhai.szqx.pay6", 1);
        } else if (MixSDKAPI.getInstance().getChannel().equals("testhuawei")) {
            startPay("100", 100);
        } else if (MixSDKAPI.getInstance().getChannel().equals("xiaomi")
                || MixSDKAPI.getInstance().getChannel().equals("aiqu")
                || MixSDKAPI.getInstance().getChannel().equals("gamefan")
                || MixSDKAPI.getInstance().getChannel().equals("btgo")
                || MixSDKAPI.getInstance().getChannel().equals("chudian")
                || MixSDKAPI.getInstance().getChannel().equals("tzoo")
                || MixSDKAPI.getInstance().getChannel().equals("manba")
                || MixSDKAPI.getInstance().getChannel().equals("lizi")
                || MixSDKAPI.getInstance().getChannel().equals("zixia")
                || MixSDKAPI.getInstance().getChannel().equals("wanka")) {
            startPay("3", 100);
        } else if (MixSDKAPI.getInstance().getChannel().equals("yyb")) {
            startPay("test01", 10);
        } else {
            startPay("3", 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        MixSDKAPI.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MixSDKAPI.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MixSDKAPI.getInstance().onResume(this);
    }

    public void onRoleUpgradeEvent(View view) {
        uploadRoleInfo(GameRoleInfo.UPGRADE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        MixSDKAPI.getInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        MixSDKAPI.getInstance().onStop(this);
    }

    public void onVersionEvent(View view) {
        showToast("MixSDK版本号:113\nMixSDK版本名:1.1.3");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes are passed on after the framework's handling, like the other forwarded
        // callbacks.
        MixSDKAPI.getInstance().onWindowFocusChanged(hasFocus);
    }
}
