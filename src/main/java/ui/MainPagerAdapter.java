package ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.hadith.BlankFragment;

import com.velrito.arbaciin.MainActivity;

/**
 * The main pager's pages: page 0 is the blank page, page N the hadith N.
 */
public class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(MainActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            default:
                return new BlankFragment();
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
