package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads (not served): told when the SDK has initialised. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
