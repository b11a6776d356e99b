package androidx.viewpager2.adapter;

import android.preference.PreferenceManager;

import androidx.viewpager2.widget.ViewPager2;

import com.velrito.arbaciin.MainActivity;

/**
 * The main pager's page callback: saves the page shown, one-based, as "shared_count".
 */
public final class c_2 extends ViewPager2.OnPageChangeCallback {
    public final int mode;
    public final MainActivity activity;

    public c_2(int mode, MainActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt("shared_count", position + 1).apply();
    }
}
