// Replacement for the outside runtime-permissions helper (not served by any registry): it checks
// each permission, asks the system for the missing ones through a headless fragment that receives
// the result, and can open the app's page in the system settings.
package com.ph.permissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class HPermissions {
    private final Activity activity;
    private String[] permissions = new String[0];

    private HPermissions(Activity activity) {
        this.activity = activity;
    }

    public static HPermissions with(Activity activity) {
        return new HPermissions(activity);
    }

    public HPermissions permission(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(OnPermission callback) {
        for (String p : permissions) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                PermissionFragment fragment = new PermissionFragment();
                fragment.setRequest(permissions, callback);
                activity.getFragmentManager().beginTransaction().add(fragment, PermissionFragment.TAG).commitAllowingStateLoss();
                return;
            }
        }
        callback.hasPermission(new ArrayList<>(Arrays.asList(permissions)), true);
    }

    public static void startPermissionActivity(Activity activity, List<String> denied) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
