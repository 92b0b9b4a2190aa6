/*
 * Walks LaunchActivity through its splash delay, agreement dialog, storage permission request and
 * game start under Robolectric. setUp registers the permission as dangerous and clears static
 * state before each test. launchPastSplash builds the activity and advances the clock past the
 * splash. click presses a dialog button by resource name. answerPermission plays the system's part
 * in answering the permission request and returns the activity started next. Across the tests, the
 * flows cover agree, disagree, a denied permission, a permission denied for good, and a recreated
 * activity.
 */
package com.seldenix.unity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.seldenix.ExitGuard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    private static final String PERM = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Before
    public void setUp() throws Exception {
        // the platform defines the permission as dangerous; Robolectric's package manager needs telling
        PermissionInfo pi = new PermissionInfo();
        pi.name = PERM;
        pi.protectionLevel = PermissionInfo.PROTECTION_DANGEROUS;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionInfo(pi);
        // AgreeDialog keeps its dialog in a private static field that outlives each test;
        // reflection sets it to null so a dialog left by an earlier test is not reused.
        Field dlg = AgreeDialog.class.getDeclaredField("dlg");
        dlg.setAccessible(true);
        dlg.set(null, null);
        // The static game activity is cleared for the same reason.
        MainActivity.mActivity = null;
    }

    private LaunchActivity launchPastSplash() {
        LaunchActivity a = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Advancing the clock 2 seconds runs the splash's delayed step, after which the tests
        // expect either the dialog or the game start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return a;
    }

    private void click(Dialog d, Activity a, String id) {
        // Ids are looked up by name at run time, so the test does not depend on the app's
        // generated resource class.
        d.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName())).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the permission request that the launch made, as the system does. */
    private Intent answerPermission(LaunchActivity a, boolean grant) {
        // The permission request arrives as a started activity with ACTION_REQUEST_PERMISSIONS.
        // Granting in the application shadow before answering keeps later checkSelfPermission
        // calls consistent with the result.
        Intent request = shadowOf(a).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        if (grant) {
            shadowOf(a.getApplication()).grantPermissions(PERM);
        }
        // The result carries the names and grant codes the way the system returns them, so it
        // reaches the requesting fragment's onRequestPermissionsResult.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{PERM})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                        new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED}));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void agreeAsksPermissionAndStartsGameThenLaterLaunchSkipsDialog() {
        LaunchActivity a = launchPastSplash();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof AgreeDialog && d.isShowing());
        TextView text = d.findViewById(a.getResources().getIdentifier("fyagreedlg_content", "id", a.getPackageName()));
        assertTrue(text.getText().toString().contains("用户协议与隐私政策"));

        click(d, a, "agree_btn");
        Intent started = answerPermission(a, true);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(a.isFinishing());

        // Clearing the recorded dialogs makes the null check below see only the second launch. The
        // agreement is expected to be remembered, so that launch goes straight to the game.
        ShadowDialog.reset();
        LaunchActivity later = launchPastSplash();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeFinishesAndExits() {
        LaunchActivity a = launchPastSplash();
        Dialog d = ShadowDialog.getLatestDialog();
        // Disagreeing is expected to exit with status 0, caught by ExitGuard, and to start
        // nothing.
        assertEquals(Integer.valueOf(0), ExitGuard.run(() -> click(d, a, "noagree_btn")));
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void deniedPermissionStillStartsGameButDeniedForGoodOpensSettings() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // With the rationale set to true, the denial is not final, so the game is still expected
        // to start.
        shadowOf(pm).setShouldShowRequestPermissionRationale(PERM, true);
        LaunchActivity a = launchPastSplash();
        click(ShadowDialog.getLatestDialog(), a, "agree_btn");
        assertEquals(MainActivity.class.getName(), answerPermission(a, false).getComponent().getClassName());

        // With the rationale false, the denial counts as permanent. No dialog shows because the
        // agreement stands from the first launch, so the request is answered directly and the
        // settings page for this package is expected.
        shadowOf(pm).setShouldShowRequestPermissionRationale(PERM, false);
        ActivityController<LaunchActivity> c = Robolectric.buildActivity(LaunchActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent settings = answerPermission(c.get(), false);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.seldenix.unity", settings.getDataString());
        // Returning from settings restarts and resumes the activity, which is then expected to
        // start the game.
        c.pause().stop().restart().resume(); // back from the settings page
        assertEquals(MainActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recreatedLaunchShowsDialogAgain() {
        ActivityController<LaunchActivity> c = Robolectric.buildActivity(LaunchActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog old = ShadowDialog.getLatestDialog();
        // Recreating builds a new activity; after its splash, a new dialog must be showing, and
        // agreeing on the new instance must still ask for the permission.
        c.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotSame(old, d);
        assertTrue(d.isShowing());
        click(d, c.get(), "agree_btn");
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(c.get()).getNextStartedActivity().getAction());
    }
}
