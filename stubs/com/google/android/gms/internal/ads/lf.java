package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads (not served): a flag; the background-start flags are off. */
public final class lf {
    public static final lf a = new lf(false);
    public static final lf b = new lf(false);

    final Object value;

    public lf(Object value) {
        this.value = value;
    }

    public Object m() {
        return value;
    }
}
