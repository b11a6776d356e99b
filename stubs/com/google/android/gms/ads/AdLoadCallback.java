package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served): told when an ad has loaded. */
public abstract class AdLoadCallback<T> {
    public abstract void onAdLoaded(T ad);
}
