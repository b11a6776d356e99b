package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (not served): told when a full-screen ad shows and when the user
 * dismisses it.
 */
public abstract class FullScreenContentCallback {
    public abstract void onAdShowedFullScreenContent();

    public abstract void onAdDismissedFullScreenContent();
}
