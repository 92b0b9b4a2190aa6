// Replacement for the outside runtime-permissions helper (not served by any registry): the headless
// fragment that asks the system and receives its answer.
package com.ph.permissions;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class PermissionFragment extends Fragment {
    public static final String TAG = "HPermissionsFragment";
    private static final int REQUEST_CODE = 0x5048;

    private String[] permissions;
    private OnPermission callback;

    void setRequest(String[] permissions, OnPermission callback) {
        this.permissions = permissions;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback != null && permissions != null) {
            requestPermissions(permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        OnPermission answer = callback;
        callback = null;
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();

        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
                never |= !getActivity().shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        if (!granted.isEmpty()) {
            answer.hasPermission(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            answer.noPermission(denied, never);
        }
    }
}
