package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK (not served): keeps the log levels, the context it is
 * started with and the app id; it sends nothing.
 */
public final class x3_2 {
    /** Log level. */
    public static v3_2 g = v3_2.NONE;
    /** Visual alert level. */
    public static v3_2 f = v3_2.NONE;
    public static Context context;
    public static String appId;

    /** Starts the SDK with the application's context. */
    public static void y(Context c) {
        context = c.getApplicationContext();
    }

    /** Sets the app id; the SDK must have been started. */
    public static void O(String id) {
        if (context == null) {
            throw new IllegalStateException("OneSignal is not initialised");
        }
        appId = id;
    }
}
