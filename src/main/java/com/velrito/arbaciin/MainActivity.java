/*
 * Sets up the main screen on top of BaseActivity: it inflates its layout into the inherited
 * content frame, wires the toolbar, drawer toggle and click listeners, starts the ads SDK and
 * loads a banner, then applies the saved day/night mode and restores the pager's saved page. The
 * notification permission launcher is registered inside onCreate because ActivityResult launchers
 * must be registered before the activity reaches STARTED. The options menu writes day or night
 * back to the same key read at start-up.
 */
package com.velrito.arbaciin;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.el;
import com.google.android.gms.internal.ads.lf;
import com.google.android.gms.internal.ads.me;
import com.google.android.gms.internal.ads.xr;

import app.callback.z_2;

import java.util.Objects;

import o3.o_2;

import u3.g2_2;
import u3.h2_2;
import u3.i2_2;
import u3.q_2;
import u3.t2_2;

import ui.AdsInitListener;
import ui.BaseActivity;
import ui.DrawerToggle;
import ui.MainClickListener;
import ui.MainPagerAdapter;
import ui.NotificationPermissionCallback;
import ui.PageSavingCallback;

import w3.e0_2;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so every MainActivity instance shares it and each onCreate overwrites it with its
     * own pager.
     */
    public static ViewPager2 viewPager;

    public Toolbar toolbar;
    public MainPagerAdapter pagerAdapter;
    /**
     * Each points to its own private file (DAY_NIGHT_SAVE, SHARED_FOLDER, SHARED_SHOW_CASE); the
     * pager position is read from the default preferences instead.
     */
    public SharedPreferences dayNightPrefs, showCasePrefs, folderPrefs;
    public ImageView backImage;
    public AdView adView;
    public RelativeLayout showcaseLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated into the inherited contentFrame rather than set as the whole content view;
        // every findViewById below depends on this having run first.
        getLayoutInflater().inflate(R.layout.activity_main, contentFrame);

        pagerAdapter = new MainPagerAdapter(this);

        viewPager = findViewById(R.id.pager);

        dayNightPrefs = getSharedPreferences("DAY_NIGHT_SAVE", MODE_PRIVATE);
        folderPrefs = getSharedPreferences("SHARED_FOLDER", MODE_PRIVATE);
        showCasePrefs = getSharedPreferences("SHARED_SHOW_CASE", MODE_PRIVATE);

        showcaseLayout = findViewById(R.id.rl_showcase);
        backImage = findViewById(R.id.backmain);

        toolbar = findViewById(R.id.toolBar);

        // The showcase overlay appears until shared_show_case is stored as true; with nothing
        // stored the default false shows it, as on a first launch.
        if (!showCasePrefs.getBoolean("shared_show_case", false)) {
            showcaseLayout.setVisibility(View.VISIBLE);
        } else {
            showcaseLayout.setVisibility(View.GONE);
        }

        showcaseLayout.setOnClickListener(new MainClickListener(this, 1));

        // The notification permission is asked for only while ACCESS_NOTIFICATION_POLICY is not
        // granted; the screen below is set up either way.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NOTIFICATION_POLICY)
                != PackageManager.PERMISSION_GRANTED) {
            // Register the notification permission request and launch it
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new NotificationPermissionCallback())
                    .launch(Manifest.permission.POST_NOTIFICATIONS);
        }

        // Install the toolbar as the support action bar
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        toolbar.setSubtitle("");

        // Read only after setSupportActionBar, so it returns the toolbar-backed bar;
        // requireNonNull throws a NullPointerException if none was installed.
        ActionBar ab = getSupportActionBar();
        Objects.requireNonNull(ab).show();

        new DrawerToggle(this, drawerLayout, toolbar);

        // Initialise the mobile ads SDK
        AdsInitListener initListener = new AdsInitListener();
        i2_2 adsManager = i2_2.c();
        Object lock = adsManager.a;
        // The label lets the first synchronized section end the whole initialisation early: if c
        // is set the listener is only queued, if d is set only b() runs, and only otherwise is c
        // set, the listener queued and the second section reached.
        initialization:
        {
            synchronized (lock) {
                if (adsManager.c) {
                    adsManager.b.add(initListener);
                    break initialization;
                }
                if (adsManager.d) {
                    adsManager.b();
                    break initialization;
                }
                adsManager.c = true;
                adsManager.b.add(initListener);
            }
            synchronized (adsManager.e) {
                // A RemoteException from any remote call here skips the remaining ones, but me.a
                // and the thread choice below still run.
                try {
                    adsManager.a(this);
                    adsManager.f.q0(new h2_2(adsManager));
                    adsManager.f.O0(new el());
                    o_2 requestConfiguration = adsManager.g;
                    // Sent only when a or b differs from -1; with both at -1 the call is skipped,
                    // and its failure is logged without ending the outer try.
                    if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                        try {
                            adsManager.f.X2(new t2_2(requestConfiguration));
                        } catch (RemoteException e) {
                            e0_2.h("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    e0_2.k("MobileAdsSettingManager initialization failed", e);
                }
                me.a(this);
                // Both branches also need me.J8 to be true: lf.a passes work to xr.a with mode 0,
                // lf.b to xr.b with mode 1, and otherwise e(this) runs here on the main thread.
                if ((Boolean) lf.a.m() && (Boolean) q_2.d.c.a(me.J8)) {
                    e0_2.e("Initializing on bg thread");
                    xr.a.execute(new g2_2(adsManager, this, 0));
                } else if ((Boolean) lf.b.m() && (Boolean) q_2.d.c.a(me.J8)) {
                    xr.b.execute(new g2_2(adsManager, this, 1));
                } else {
                    e0_2.e("Initializing on calling thread");
                    adsManager.e(this);
                }
            }
        }


        adView = findViewById(R.id.adView);
        o3.e_2 adRequest = new o3.e_2(new z_2(13));
        adView.b(adRequest);


        String currentDNS;

        // The default depends on API level: from API 29 an unset key gives system, which follows
        // the device theme; below it gives day, so a first launch on API 28 applies MODE_NIGHT_NO.
        if (Build.VERSION.SDK_INT >= 29) {
            currentDNS = dayNightPrefs.getString("day_night_save", "system");
        } else {
            currentDNS = dayNightPrefs.getString("day_night_save", "day");
        }

        switch (currentDNS) {
            case "system":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case "day":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case "night":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            // Any other stored string leaves the current default night mode unchanged.
            default:
                break;
        }

        folderPrefs.getString("shared_folder_ar", "");

        backImage.setOnClickListener(new MainClickListener(this, 0));

        viewPager.setAdapter(pagerAdapter);
        // MarginPageTransformer takes pixels, so the gap between pages is 14 px at every screen
        // density.
        viewPager.setPageTransformer(new MarginPageTransformer(14));

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Stored value minus one: the default 1 opens page 0, a stored 3 opens page 2; false below
        // jumps there with no scroll animation.
        int currentPos = sharedPreferences.getInt("shared_count", 1) - 1;

        viewPager.setCurrentItem(currentPos, false);

        // Register the page change callback
        viewPager.registerOnPageChangeCallback(
                new PageSavingCallback(this)
        );
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            // adView stays null if onCreate threw before assigning it, for example at
            // requireNonNull on the action bar, so the check keeps onDestroy from throwing too.
            adView.a();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Each choice is stored before it is applied, so the next onCreate reads the same mode;
        // neither writes system, so the API 29 default stops applying. Other ids just reach the
        // superclass.
        if (item.getItemId() == R.id.menu_high) {
            dayNightPrefs.edit().putString("day_night_save", "day").apply();
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        } else if (item.getItemId() == R.id.menu_low) {

            dayNightPrefs.edit().putString("day_night_save", "night").apply();
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
