package ui;

import android.view.View;

import com.velrito.arbaciin.MainActivity;

/**
 * Click handler of the main screen: 0 is the back image, 1 the showcase overlay.
 */
public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public MainClickListener(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Any action other than 0 counts as the overlay tap.
        if (action == 0) {
            activity.onBackPressed();
        } else {
            // The overlay is not shown again once it has been tapped.
            activity.showcaseLayout.setVisibility(View.GONE);
            // apply() saves the flag asynchronously, and the overlay is hidden at once either way.
            activity.showCasePrefs.edit().putBoolean("shared_show_case", true).apply();
        }
    }
}
