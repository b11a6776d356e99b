/*
 * Drives MainActivity through AndroidHost under Robolectric: the pager's saved page, the one-time
 * showcase overlay, the back image, the day-night menu, the drawer toggle, the notification
 * permission request and the banner ad. Each test starts the app with launch or startMain, and
 * several start it twice. Shared preferences and the static MainActivity.viewPager carry state
 * from one start to the next within a test. Several checks first idle the main looper so that work
 * posted by a click or a page change has run.
 */
package com.velrito.arbaciin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import java.time.Duration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;

import app.hadith.BlankFragment;

import host.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import u3.i2_2;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void pagerRestoresTheSavedPageAndSavesEachChange() {
        // The first start only measures the page count, which is then saved under "shared_count"
        // so that the second start has a page to restore.
        int pages = AndroidHost.startMain().get().pagerAdapter.getItemCount();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("shared_count", pages).commit();
        MainActivity main = AndroidHost.startMain().get();
        // A saved value equal to the page count gives the item pages - 1, so the stored value is
        // the page index plus one; the write-back of page 0 as 1 below bears this out.
        assertEquals(pages - 1, MainActivity.viewPager.getCurrentItem());
        assertSame(BlankFragment.class, main.pagerAdapter.createFragment(0).getClass());

        MainActivity.viewPager.setCurrentItem(0, false);
        // Idling runs what the page change posted to the main looper, so the saved value is
        // current when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(main).getInt("shared_count", -1));
    }

    @Test
    public void showcaseShowsUntilTappedAndStaysHidden() {
        MainActivity main = AndroidHost.startMain().get();
        assertEquals(View.VISIBLE, main.showcaseLayout.getVisibility());
        main.showcaseLayout.performClick();
        assertEquals(View.GONE, main.showcaseLayout.getVisibility());
        assertTrue(main.showCasePrefs.getBoolean("shared_show_case", false));

        // A fresh start reads the saved "shared_show_case" flag, so the overlay stays hidden.
        MainActivity again = AndroidHost.startMain().get();
        assertEquals(View.GONE, again.showcaseLayout.getVisibility());
    }

    @Test
    public void backImageActsAsTheBackKey() {
        MainActivity main = AndroidHost.startMain().get();
        main.backImage.performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void dayNightMenuIsSavedAndAppliedAtTheNextStart() {
        ActivityController<SplashActivity> splash = AndroidHost.launch();
        ActivityController<MainActivity> main = AndroidHost.follow(splash.get(), MainActivity.class);
        splash.pause().stop().destroy();
        // launch has reset the mode to UNSPECIFIED, so FOLLOW_SYSTEM here comes from the app's own
        // start.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());

        main.get().onOptionsItemSelected(main.get().toolbar.getMenu().findItem(R.id.menu_low));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("night", main.get().dayNightPrefs.getString("day_night_save", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // Starting again goes through launch, which resets the mode to UNSPECIFIED, so YES
        // afterwards can only come from the saved "night" being applied at start.
        main.pause().stop().destroy();
        AndroidHost.startMain();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void drawerToggleOnTheToolbarOpensTheDrawer() {
        MainActivity main = AndroidHost.startMain().get();
        assertSame(main.contentFrame, main.toolbar.getParent().getParent());
        assertEquals(main.getString(R.string.drawer_open), main.toolbar.getNavigationContentDescription());
        // The toggle's button carries drawer_open as its content description, so the loop finds it
        // among the toolbar's children and clicks it.
        for (int i = 0; i < main.toolbar.getChildCount(); i++) {
            View child = main.toolbar.getChildAt(i);
            if (main.getString(R.string.drawer_open).equals(child.getContentDescription())) {
                child.performClick();
            }
        }
        // The drawer opens with an animation; a second of looper time and a computeScroll call let
        // it settle before its visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.drawerLayout.computeScroll();
        assertTrue(main.drawerLayout.isDrawerVisible(GravityCompat.START));
    }

    @Test
    public void notificationPermissionIsAskedOnlyWithoutPolicyAccessAndTheScreenIsSetUpEitherWay() {
        // With no ACCESS_NOTIFICATION_POLICY grant, the start asks for POST_NOTIFICATIONS.
        MainActivity asked = AndroidHost.startMain().get();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(asked).getLastRequestedPermission().requestedPermissions[0]);

        // Once the policy permission is granted, no request is made, yet the action bar, the pager
        // adapter and the banner request are still set up.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_NOTIFICATION_POLICY);
        MainActivity granted = AndroidHost.startMain().get();
        assertNull(shadowOf(granted).getLastRequestedPermission());
        assertNotNull(granted.getSupportActionBar());
        assertSame(granted.pagerAdapter, MainActivity.viewPager.getAdapter());
        assertNotNull(granted.adView.request);
    }

    @Test
    public void adsInitialiseAndTheBannerLoadsUntilDestroyed() {
        ActivityController<MainActivity> controller = AndroidHost.startMain();
        assertTrue(i2_2.c().d);
        assertTrue(i2_2.c().b.isEmpty());
        MainActivity main = controller.get();
        assertNotNull(main.adView.request);
        // Destroying the activity destroys the banner, which in the AdView stub clears the held
        // request and sets destroyed.
        controller.destroy();
        assertTrue(main.adView.destroyed);
        assertNull(main.adView.request);
    }
}
