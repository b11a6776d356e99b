package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import o3.e_2;

/**
 * Stand-in for Google Mobile Ads' banner (not served): a view in the layout that keeps the
 * request it was asked to load until it is destroyed; it fetches and shows nothing.
 */
public class AdView extends FrameLayout {
    public e_2 request;
    public boolean destroyed;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** loadAd. */
    public void b(e_2 adRequest) {
        request = adRequest;
    }

    /** destroy. */
    public void a() {
        request = null;
        destroyed = true;
    }
}
