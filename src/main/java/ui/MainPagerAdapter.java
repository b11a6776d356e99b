/*
 * Builds the page for each of the main pager's 43 positions: positions 1 to 42 each map to one
 * hadith page class, and position 0 or any unmatched position falls to BlankFragment.
 * FragmentStateAdapter calls createFragment as pages come near, keeps their saved state, and never
 * asks for positions at or past getItemCount.
 */
package ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.hadith.*;

import com.velrito.arbaciin.MainActivity;

/**
 * The main pager's pages: page 0 is the blank page, page N the hadith N.
 */
public class MainPagerAdapter extends FragmentStateAdapter {

    /**
     * Binding to the activity puts the pages in its fragment manager and ties them to its
     * lifecycle.
     */
    public MainPagerAdapter(MainActivity activity) {
        super(activity);
    }

    /**
     * Each call must return a new instance, which the adapter then owns. It tags each fragment "f"
     * plus its item id, which by default is the position; HadithPageTest finds pages by that tag.
     */
    @Override
    public Fragment createFragment(int position) {
        // The class names follow no single pattern (HadithFragment03, HadithPlayerFragment08,
        // HadithFragment at 19), so every page is listed by hand. A new page needs a case here and
        // a matching rise in getItemCount.
        switch (position) {
            case 1:
                return new Hadith01Fragment();
            case 2:
                return new Hadith02Fragment();
            case 3:
                return new HadithFragment03();
            case 4:
                return new Hadith04Fragment();
            case 5:
                return new Hadith5Fragment();
            case 6:
                return new Hadith06Fragment();
            case 7:
                return new Hadith07Fragment();
            case 8:
                return new HadithPlayerFragment08();
            case 9:
                return new HadithAudioFragment09();
            case 10:
                return new Hadith10Fragment();
            case 11:
                return new HadithAudioFragment11();
            case 12:
                return new HadithFragment12();
            case 13:
                return new HadithLesson13Fragment();
            case 14:
                return new Hadith14Fragment();
            case 15:
                return new Hadith15Fragment();
            case 16:
                return new Hadith16Fragment();
            case 17:
                return new Hadith17Fragment();
            case 18:
                return new HadithAudioFragment18();
            case 19:
                return new HadithFragment();
            case 20:
                return new HadithAudioFragment20();
            case 21:
                return new Hadith21Fragment();
            case 22:
                return new Hadith22Fragment();
            case 23:
                return new Hadith23Fragment();
            case 24:
                return new Hadith24Fragment();
            case 25:
                return new Hadith25Fragment();
            case 26:
                return new Hadith26Fragment();
            case 27:
                return new Hadith27Fragment();
            case 28:
                return new Hadith28Fragment();
            case 29:
                return new HadithFragment29();
            case 30:
                return new HadithLesson30Fragment();
            case 31:
                return new Hadith31Fragment();
            case 32:
                return new Hadith32Fragment();
            case 33:
                return new Hadith33Fragment();
            case 34:
                return new HadithPlayerFragment34();
            case 35:
                return new HadithAudioFragment35();
            case 36:
                return new Hadith36Fragment();
            case 37:
                return new HadithAudioFragment37();
            case 38:
                return new Hadith38Fragment();
            case 39:
                return new Hadith39Fragment();
            case 40:
                return new Hadith40Fragment();
            case 41:
                return new Hadith41Fragment();
            case 42:
                return new HadithPlayerFragment42();
            // While the count stays 43, only position 0 reaches this branch. A count raised
            // without new cases would show BlankFragment pages.
            default:
                return new BlankFragment();
        }
    }

    @Override
    public int getItemCount() {
        // One blank page plus 42 hadith pages, matching HadithPageTest.PAGES. A lower count hides
        // the last hadith pages, because their positions are never requested.
        return 43;
    }
}
