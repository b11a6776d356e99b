/*
 * Application start-up: sets two log levels on x3_2, passes it this context and an app id, calls
 * g_2.e, then creates an AppOpenManager, which registers itself with the process lifecycle.
 */
package com.velrito.arbaciin.classes;

import android.app.Application;

import com.onesignal.v3_2;
import com.onesignal.x3_2;

import i6.g_2;

public class MyApp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();

        // Logging debug mode
        x3_2.g = v3_2.VERBOSE;
        x3_2.f = v3_2.NONE;

        x3_2.y(this);
        x3_2.O(
                "YOUR_ONESIGNAL_APP_ID");

        g_2.e(this);
        // appOpenAdManager
        new AppOpenManager(this);
    }
}
