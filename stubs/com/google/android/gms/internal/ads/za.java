package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

import o3.e_2;
import s4.b_2;

/**
 * Stand-in for Google Mobile Ads (not served): an app-open ad. It "loads" at once for any ad unit
 * and request and, when shown, tells its content callback that it shows; it draws nothing.
 */
public final class za {
    public final String adUnitId;
    public final e_2 request;
    public final Remote a = new Remote();
    public final Listener b = new Listener();

    za(String adUnitId, e_2 request) {
        this.adUnitId = adUnitId;
        this.request = request;
    }

    /** load. */
    public static void a(Context context, String adUnitId, e_2 request, AdLoadCallback<za> callback) {
        callback.onAdLoaded(new za(adUnitId, request));
    }

    /** The ad's side that shows it. */
    public static final class Remote {
        public void K0(b_2 activity, Listener listener) throws RemoteException {
            if (listener.h != null) {
                listener.h.onAdShowedFullScreenContent();
            }
        }
    }

    /** Holds the content callback. */
    public static final class Listener {
        public FullScreenContentCallback h;
    }
}
