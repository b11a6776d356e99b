package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads (not served): the mediation adapter creator; there are none. */
public final class el {
}
