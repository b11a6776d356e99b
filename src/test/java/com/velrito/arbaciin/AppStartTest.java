/*
 * Boots the app through AndroidHost and checks what the app's start and its app-open ad manager
 * leave in the stubs: the push SDK's log levels and app id, the Firebase app's context and a
 * process lifecycle observer. It then drives the open ad's load, show and reload cycle through
 * onStart calls and the ad's dismissal callback.
 */
package com.velrito.arbaciin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.za;
import com.onesignal.v3_2;
import com.onesignal.x3_2;
import com.velrito.arbaciin.classes.AppOpenManager;
import com.velrito.arbaciin.classes.MyApp;

import host.AndroidHost;
import i6.g_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsPushFirebaseAndTheAppOpenManager() {
        AndroidHost.launch();
        // x3_2.g starts at NONE in the stub, so VERBOSE here shows that launching set the log
        // level.
        assertSame(v3_2.VERBOSE, x3_2.g);
        assertSame(v3_2.NONE, x3_2.f);
        assertEquals("YOUR_ONESIGNAL_APP_ID", x3_2.appId);
        assertSame(RuntimeEnvironment.getApplication(), g_2.b().context);
        assertTrue(((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount() > 0);
    }

    @Test
    public void appOpenAdLoadsThenShowsAndReloadsAfterDismissal() {
        // isShowingAd is static and outlives any one manager, so it is reset before the cycle
        // starts.
        AppOpenManager.isShowingAd = false;
        AppOpenManager manager = new AppOpenManager((MyApp) RuntimeEnvironment.getApplication());
        manager.onStart();
        za loaded = manager.appOpenAd;
        assertNotNull(loaded);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.admob_openads_id), loaded.adUnitId);

        // With an ad already held, this onStart shows it, so the flag turns true.
        manager.onStart();
        assertTrue(AppOpenManager.isShowingAd);
        manager.onStart();
        assertSame("no second show or load while one is on screen", loaded, manager.appOpenAd);

        // Calling the content callback that the manager put on the ad stands for the user closing
        // it; the manager then clears the flag and holds a newly loaded ad object.
        loaded.b.h.onAdDismissedFullScreenContent();
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(loaded, manager.appOpenAd);
    }
}
