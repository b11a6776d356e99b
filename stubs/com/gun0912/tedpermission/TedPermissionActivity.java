package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Stand-in for TedPermission's permission screen (not served): asks Android for the permissions
 * in its "permissions" extra that are not yet granted, then reports to the listener on top of
 * the stack and closes.
 */
public class TedPermissionActivity extends Activity {
    public static Deque<PermissionListener> N;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> needed = new ArrayList<>();
        for (String permission : getIntent().getStringArrayExtra("permissions")) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            report(needed);
        } else {
            requestPermissions(needed.toArray(new String[0]), 10);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        report(denied);
    }

    /**
     * Reports and closes at once; TedPermission itself can first show a rationale or
     * denied-message dialog when those messages are set, which this stub never does.
     */
    void report(List<String> denied) {
        PermissionListener listener = N == null ? null : N.poll();
        if (listener != null && denied.isEmpty()) {
            listener.onPermissionGranted();
        } else if (listener != null) {
            listener.onPermissionDenied(denied);
        }
        finish();
        overridePendingTransition(0, 0);
    }
}
