package com.gun0912.tedpermission;

import java.util.List;

/** Stand-in for TedPermission (not served): what the permission screen reports to. */
public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
