/*
 * Runs the demo MainActivity under Robolectric and presses its buttons by their visible labels,
 * checking toasts, the tips text and whether the panel is shown. The MiCommplatform pay result
 * code can be changed by a test and is set back to -18004 after each one. Login shows the panel
 * and logout hides it; pay, custom-amount pay, role reports, version and exit each end in a
 * specific toast. Exit runs inside ExitGuard, so System.exit ends only the click and not the test
 * run.
 */
package com.lanrenia.sdk.market.demo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;
import static org.robolectric.shadows.ShadowToast.showedToast;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.seldenix.ExitGuard;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Shared start of the order toast; each pay test appends the amount and a closing brace, e.g.
     * 100 for the fixed pay and 250 for the custom amount.
     */
    private static final String ORDER = "订单信息：OrderInfo{cpOrderID='游戏方订单ID', productID='3', "
            + "productName='屠龙宝刀', productDesc='屠龙宝刀使用说明', amount=";
    private MainActivity a;

    @After
    public void resetPay() {
        MiCommplatform.getInstance().setPayResultCode(-18004);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the activity through to resume, then idles so any init work posted to the main looper
     * has run.
     */
    private MainActivity start() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    /**
     * Finds a view by its resource id name, looked up at run time.
     */
    private View view(String id) {
        return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    /**
     * Depth-first search of the view tree for the first Button whose label matches; returns null
     * if none does, and click then throws.
     */
    private static Button find(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = find(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    /**
     * Clicks by label, then idles so posted results and toasts exist before the assertions.
     */
    private void click(String text) {
        find(a.getWindow().getDecorView(), text).performClick();
        idle();
    }

    private String tips() {
        return ((TextView) view("demo_tv_tips")).getText().toString();
    }

    private int panel() {
        return view("demo_sv_inside").getVisibility();
    }

    /**
     * Opens the custom amount dialog, types the amount into its EditText and confirms.
     */
    private void customPay(String amount) {
        click("自定义金额支付");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText(amount);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void startShowsInitToastsAndHidesPanel() {
        // The application-level init toast is already there before any activity starts, because
        // Robolectric creates the application first.
        assertTrue(showedToast("Application初始化成功"));
        start();
        assertTrue(showedToast("Activity初始化成功"));
        assertEquals(View.GONE, panel());
    }

    @Test
    public void loginShowsUserAndPanel() {
        start();
        click("登录");
        assertTrue(tips().startsWith("IUserInfo{uid='guest_"));
        assertEquals("登录成功" + tips(), getTextOfLatestToast());
        assertEquals(View.VISIBLE, panel());
    }

    @Test
    public void payShowsOrderThenResult() {
        start();
        click("登录");
        click("支付");
        assertTrue(showedToast(ORDER + "100}"));
        assertEquals("支付失败，返回结果：code -18004, 取消购买", getTextOfLatestToast());
        MiCommplatform.getInstance().setPayResultCode(0);
        click("支付");
        assertEquals("支付成功，返回结果：IPayInfo{cpOrderId='游戏方订单ID', productId='3', amount=100}",
                getTextOfLatestToast());
    }

    @Test
    public void customAmountRefusesEmptyAndPaysTypedAmount() {
        start();
        click("登录");
        // An empty amount is refused with a toast; 250 is sent as an order and fails with the
        // default result code.
        customPay("");
        assertEquals("请输入正确金额", getTextOfLatestToast());
        customPay("250");
        assertTrue(showedToast(ORDER + "250}"));
        assertEquals("支付失败，返回结果：code -18004, 取消购买", getTextOfLatestToast());
    }

    @Test
    public void roleButtonsReportTypeAndVersionShows() {
        start();
        String[] buttons = {"创建角色", "角色升级", "进入游戏"};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            String t = getTextOfLatestToast();
            // Each role button reports its position plus one as the type, so the third button
            // reports type=3.
            assertTrue(t, t.startsWith("上报信息：GameRoleInfo{serverID='1'") && t.endsWith(", type=" + (i + 1) + "}"));
        }
        click("版本号");
        assertEquals("MixSDK版本号:113\nMixSDK版本名:1.1.3", getTextOfLatestToast());
    }

    @Test
    public void logoutHidesPanelAndChannelLogoutLogsInAgain() {
        start();
        click("登录");
        String first = tips();
        click("退出登录");
        assertEquals(View.GONE, panel());
        // A logout from the channel's float menu must log in again by itself, with a different
        // user in the tips and the panel visible again.
        MiCommplatform.getInstance().floatMenuLogout();
        idle();
        assertTrue(showedToast("渠道SDK悬浮球退出登录"));
        assertNotEquals(first, tips());
        assertEquals("登录成功" + tips(), getTextOfLatestToast());
        assertEquals(View.VISIBLE, panel());
    }

    @Test
    public void exitReportsExitGameAndExits() {
        start();
        // A status of 0 means the click ended in System.exit(0), and the last toast must be the
        // exit report with type 4.
        Integer status = ExitGuard.run(() -> click("退出游戏"));
        assertEquals(Integer.valueOf(0), status);
        assertTrue(getTextOfLatestToast().endsWith(", type=4}"));
        assertFalse(ShadowProcess.wasKilled(Process.myPid())); // exitFinish ran first
    }
}
