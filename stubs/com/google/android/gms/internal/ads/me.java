package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads (not served): the flag set, loaded from nothing. */
public final class me {
    public static final lf J8 = new lf(false);

    public static void a(Context context) {
    }
}
