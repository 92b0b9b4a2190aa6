/*
 * Shows a plain dark splash screen, then after a fixed delay calls onSplashStop, a public hook
 * that does nothing here and can be overridden. getHighPermissions separately collects the
 * permissions the app's manifest requests whose protection level is dangerous.
 */
package com.seldenix;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.seldenix.base.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class XSdkLaunchActivity extends Activity {
	/**
	 * Splash delay in milliseconds; 1500 means the hook fires about 1.5 seconds after onCreate.
	 */
	private static final long SPLASH_MILLIS = 1500;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//闪屏：纯色背景
		View splash = new View(this);
		splash.setBackgroundColor(Color.rgb(20, 24, 38));
		setContentView(splash);
		// A Handler on the main looper runs the callback on the UI thread after the delay; the
		// isFinishing check skips the hook if the activity was closed during the splash.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!isFinishing()) {
					onSplashStop();
				}
			}
		}, SPLASH_MILLIS);
	}

	/**
	 * Called at most once per onCreate, after the splash delay, and only while the activity is not
	 * finishing.
	 */
	public void onSplashStop() {
	}

	//清单中申请的危险权限
	public String[] getHighPermissions() {
		List<String> list = new ArrayList<String>();
		PackageManager pm = getPackageManager();
		try {
			// GET_PERMISSIONS fills requestedPermissions; that array is null when the manifest
			// requests nothing, hence the check below.
			PackageInfo info = pm.getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
			if (info.requestedPermissions != null) {
				for (String p : info.requestedPermissions) {
					try {
						PermissionInfo pi = pm.getPermissionInfo(p, 0);
						// Masking with PROTECTION_MASK_BASE drops extra flag bits, so a dangerous
						// permission that also carries flags still matches.
						if ((pi.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS) {
							list.add(p);
						}
					} catch (PackageManager.NameNotFoundException e) {
						// A requested permission the device does not know is logged and skipped,
						// and the loop goes on with the rest.
						LogUtil.w("unknown permission:" + p);
					}
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.e("getHighPermissions error:" + e.toString());
		}
		// Returns an empty array, never null, when nothing qualifies or the package lookup fails.
		return list.toArray(new String[0]);
	}
}
