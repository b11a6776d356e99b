/*
 * Checks SplashActivity's two start paths, chosen by Build.VERSION.SDK_INT. From API 33 the splash
 * subscribes to a Firebase Messaging topic and starts MainActivity directly. Below API 33 it
 * starts TedPermissionActivity with four permissions: when all of them are granted this leads to
 * MainActivity, and when one is denied the user gets a toast naming it and MainActivity is not
 * started. Tests that lower SDK_INT rely on the @After method to set it back.
 */
package com.velrito.arbaciin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessaging;
import com.gun0912.tedpermission.TedPermissionActivity;

import host.AndroidHost;
import i6.g_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The four permissions that the splash passes in the "permissions" extra, in the order it
     * passes them.
     */
    static final String[] ASKED = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE};

    @After
    public void restoreSdk() {
        // SDK_INT is a static field that tests overwrite, so it is put back after each test; 35 is
        // above 33 and takes the direct path.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    @Test
    public void fromApi33SubscribesAndOpensMainDirectly() {
        SplashActivity splash = AndroidHost.launch().get();
        // The stub's getInstance keeps one instance per app object, so topics holds what the
        // splash subscribed to.
        assertTrue(FirebaseMessaging.getInstance(g_2.b()).topics.contains("PublicTopicVelrito"));
        // follow throws unless the next started activity is MainActivity, so this line is the
        // check.
        AndroidHost.follow(splash, MainActivity.class);
    }

    /** Below API 33 the permission screen is asked first; returns it, made from the splash's intent. */
    static ActivityController<TedPermissionActivity> permissionScreen() {
        // 32 is below 33, so the splash takes the permission path.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        AndroidHost.launch();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TedPermissionActivity.class.getName(), intent.getComponent().getClassName());
        assertArrayEquals(ASKED, intent.getStringArrayExtra("permissions"));
        // Robolectric only records the started intent, so the screen is built from it here, which
        // runs the stub's onCreate.
        return Robolectric.buildActivity(TedPermissionActivity.class, intent).setup();
    }

    @Test
    public void belowApi33GrantedPermissionsOpenMain() {
        // All four are granted beforehand, so the stub finds nothing to ask, reports at once and
        // is already finishing when built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        TedPermissionActivity screen = permissionScreen().get();
        assertTrue(screen.isFinishing());
        AndroidHost.follow(screen, MainActivity.class);
    }

    @Test
    public void belowApi33DeniedPermissionsAreToldAndMainStaysClosed() {
        TedPermissionActivity screen = permissionScreen().get();
        // Nothing was granted, so all four are requested; the answer below denies only the second
        // one.
        String[] requested = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertEquals(4, requested.length);
        int[] results = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        // 10 is the request code the stub passed when it asked.
        screen.onRequestPermissionsResult(10, requested, results);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(requested[1]));
        // Drains every started intent and checks that none of them opens MainActivity.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(next.getComponent()).contains("MainActivity"));
        }
        // The first-request flag for the first permission reads false here, although its default
        // in this read is true.
        assertFalse(RuntimeEnvironment.getApplication()
                .getSharedPreferences("PREFS_NAME_PERMISSION", 0)
                .getBoolean("IS_FIRST_REQUEST_" + ASKED[0], true));
    }
}
