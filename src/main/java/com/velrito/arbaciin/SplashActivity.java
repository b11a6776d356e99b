/*
 * Runs at launch: after g_2.e it queues a topic continuation on the messaging token task, then
 * routes by API level. From API 33 it opens MainActivity directly. Below that it validates the
 * permission array; below API 23 it then opens MainActivity, and from 23 to 32 it starts the
 * permission activity with a listener pushed onto that activity's static deque and records each
 * permission as already requested.
 */
package com.velrito.arbaciin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import c4.e_2;

import com.google.firebase.messaging.FirebaseMessaging;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import e5.i_2;
import e5.k_2;
import e5.n_2;

import i6.g_2;

import java.util.ArrayDeque;

import l6.a_2;

import s5.c_2;

import ui.SplashPermissionListener;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        g_2.e(this);

        // FirebaseMessaging part
        e_2 r = FirebaseMessaging.l;
        FirebaseMessaging firebaseMessaging;
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance(
                    g_2.b());
        }
        firebaseMessaging.getClass();
        a_2 subscribeContinuation = new a_2(10, "PublicTopicVelrito");
        n_2 tokenTask = firebaseMessaging.h;
        tokenTask.getClass();
        w2.e_2 executor = i_2.a;
        n_2 resultTask = new n_2();
        // The continuation links tokenTask to the one built from 10 and the PublicTopicVelrito
        // topic, running on executor i_2.a and completing resultTask; it is queued on tokenTask.b
        // before o() is called.
        k_2 continuation = new k_2(executor, subscribeContinuation, resultTask);
        tokenTask.b.c(continuation);
        tokenTask.o();


        int sdk = Build.VERSION.SDK_INT;
        // Below API 33 the four storage and network permissions go through the permission flow;
        // from API 33 nothing is requested here.
        if (sdk < Build.VERSION_CODES.TIRAMISU) {
            SplashPermissionListener permissionListener = new SplashPermissionListener(this);

            Context context = TedPermissionProvider.h;

            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE};
            String closeText = context.getString(R.string.tedpermission_close);
            String confirmText = context.getString(R.string.tedpermission_confirm);

            CharSequence rationaleTitle = context.getText(R.string.rationale_title);
            CharSequence rationaleMessage = context.getText(R.string.rationale_message);

            // A true result from c_2.H throws before any activity starts, so neither MainActivity
            // nor the permission screen opens.
            if (c_2.H(permissions)) {
                throw new IllegalArgumentException("You must setPermissions() on TedPermission");
            }

            // Runtime permissions exist only from API 23, so older devices skip the dialog; the
            // branch below starts no MainActivity itself.
            if (sdk < Build.VERSION_CODES.M) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                Intent intent = new Intent(context, TedPermissionActivity.class);
                intent.putExtra("permissions", permissions);
                intent.putExtra("rationale_title", rationaleTitle);
                intent.putExtra("rationale_message", rationaleMessage);
                intent.putExtra("deny_title", (CharSequence) "Permission denied");
                intent.putExtra("deny_message",
                        (CharSequence) "If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]");
                intent.putExtra("package_name", context.getPackageName());
                intent.putExtra("setting_button", true);
                intent.putExtra("denied_dialog_close_text", (CharSequence) closeText);
                intent.putExtra("rationale_confirm_text", (CharSequence) confirmText);
                intent.putExtra("setting_button_text", (CharSequence) "ALLOW");
                intent.putExtra("screen_orientation", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                // NEW_TASK is needed when that context is not an Activity; NO_HISTORY keeps the
                // permission screen off the back stack once the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                // The deque is created on first use, and push puts this listener at its head.
                if (TedPermissionActivity.N == null) {
                    TedPermissionActivity.N = new ArrayDeque<>();
                }
                TedPermissionActivity.N.push(permissionListener);
                context.startActivity(intent);

                // Remember that each permission has been requested once
                for (String requested : permissions) {
                    // Runs right after startActivity returns, without waiting for the user's
                    // answer; for example IS_FIRST_REQUEST_android.permission.INTERNET is stored
                    // as false.
                    d7.c_2.a.getSharedPreferences("PREFS_NAME_PERMISSION", Context.MODE_PRIVATE).edit()
                            .putBoolean("IS_FIRST_REQUEST_" + requested, false).apply();
                }
            }

        } else {
            Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
            SplashActivity.this.startActivity(mainIntent);
        }
    }

}
