package i6;

import android.content.Context;

/** Stand-in for Firebase (not served): the default FirebaseApp. */
public final class g_2 {
    public static g_2 instance;
    public final Context context;

    g_2(Context context) {
        this.context = context;
    }

    /** initializeApp: makes the default app once for the application and returns it. */
    public static synchronized g_2 e(Context context) {
        // Unlike FirebaseApp, a new application context replaces it.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new g_2(context.getApplicationContext());
        }
        return instance;
    }

    /** getInstance: the default app, which must have been initialised. */
    public static synchronized g_2 b() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized");
        }
        return instance;
    }
}
