package d7;

import android.content.Context;

/** Stand-in for TedPermission (not served): the context its preferences are kept in. */
public final class c_2 {
    public static Context a;
}
