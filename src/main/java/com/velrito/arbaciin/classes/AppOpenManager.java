/*
 * Holds at most one app-open ad and tries to show it whenever the app as a whole comes to the
 * foreground. The constructor registers with the process lifecycle, so onStart follows process
 * ON_START rather than any single activity. onStart shows a held ad, or otherwise calls loadAd,
 * which requests one only while appOpenAd is null.
 */
package com.velrito.arbaciin.classes;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.OpenAdContentCallback;
import ads.OpenAdLoadCallback;

import com.google.android.gms.internal.ads.za;
import com.velrito.arbaciin.R;

import app.callback.z_2;

import o3.e_2;

public class AppOpenManager implements LifecycleObserver {

    public static boolean isShowingAd = false;
    public za appOpenAd = null;
    public OpenAdLoadCallback loadCallback;
    public final MyApp application;

    public AppOpenManager(MyApp myApplication) {
        application = myApplication;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {

        if (appOpenAd != null) {
            return;
        }

        loadCallback =
                new OpenAdLoadCallback(this);
        e_2 request = new e_2(new z_2(13));

        Context context = application;
        za.a(
                context,
                context.getString(R.string.admob_openads_id),
                request,
                loadCallback
        );
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // This class never sets isShowingAd and never assigns appOpenAd after construction; when
        // either blocks showing, the start falls back to loadAd.
        if (!isShowingAd && appOpenAd != null) {
            Log.d("AppOpenManager", "Will show ad.");

            OpenAdContentCallback fullScreenContentCallback =
                    new OpenAdContentCallback(this);
            za ad = appOpenAd;
            ad.b.h = fullScreenContentCallback;
            try {
                ad.a.K0(new s4.b_2(null), ad.b);
            } catch (RemoteException e) {
                // The failure is only logged, and appOpenAd keeps its value.
                w3.e0_2.l("#007 Could not call remote method.", e);
            }
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }
}
