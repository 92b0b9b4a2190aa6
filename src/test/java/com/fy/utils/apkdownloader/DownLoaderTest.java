/*
 * Runs DownLoader.download under Robolectric. It must show a dialog whose title and message come
 * from the JSON argument, and pressing the positive button must queue exactly one DownloadManager
 * request for the given URL.
 */
package com.fy.utils.apkdownloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.os.Looper;

import com.fy.utils.FyUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class DownLoaderTest {
    @Test
    public void download() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FyUtil.getInstance().init(activity);
        String url = "http://example.com/new.apk";
        DownLoader.getInstance().download(url, new JSONObject("{\"title\":\"更新\",\"content\":\"新版本\"}"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("更新", shadowOf(dialog).getTitle().toString());
        assertEquals("新版本", shadowOf(dialog).getMessage().toString());
        // After the click the main looper is idled, so any work posted by the button handler runs
        // before the DownloadManager shadow is checked.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDownloadManager dm = shadowOf(activity.getSystemService(DownloadManager.class));
        assertEquals(1, dm.getRequestCount());
        assertEquals(url, shadowOf(dm.getRequest(0)).getUri().toString());
    }
}
