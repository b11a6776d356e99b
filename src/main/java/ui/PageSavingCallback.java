package ui;

import android.preference.PreferenceManager;

import androidx.viewpager2.widget.ViewPager2;

import com.velrito.arbaciin.MainActivity;

/**
 * The main pager's page callback: saves the page shown, one-based, as "shared_count".
 */
public final class PageSavingCallback extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public PageSavingCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, so the page at position 3 is saved as 4, and the blank page
        // saves 1.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt("shared_count", position + 1).apply();
    }
}
