/*
 * Boots the app through AndroidHost.startMain, moves the pager to the page given in the system
 * property "page" when that property is set, and prints a text picture of the main screen. The
 * picture shows the title, the toolbar and its menu titles, the current page against the last page
 * index, the texts of the shown page's fragment, the showcase overlay's state and whether a banner
 * request is held. texts walks the view tree depth-first, and visible turns a visibility into a
 * word.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velrito.arbaciin.MainActivity;
import com.velrito.arbaciin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: boots the app as Android would and prints what the main screen shows.
 * The system property "page" opens that page. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        MainActivity main = AndroidHost.startMain().get();
        String page = System.getProperty("page", "");
        // An empty property keeps the restored page; a value that is not an integer makes parseInt
        // throw and the run fail.
        if (!page.isEmpty()) {
            MainActivity.viewPager.setCurrentItem(Integer.parseInt(page), false);
        }
        // Idling lets the page change and the fragment's creation finish before anything is read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder out = new StringBuilder("\n== ").append(main.getTitle()).append('\n');
        out.append("toolbar: ").append(main.getSupportActionBar() != null ? "shown" : "none")
                .append(", menu: ");
        for (int i = 0; i < main.toolbar.getMenu().size(); i++) {
            out.append(main.toolbar.getMenu().getItem(i).getTitle()).append(' ');
        }
        // "of" prints the last index, not the count: with 6 pages on page 3 this reads "page 3 of
        // 5".
        out.append("\npage ").append(MainActivity.viewPager.getCurrentItem()).append(" of ")
                .append(main.pagerAdapter.getItemCount() - 1).append('\n');
        // FragmentStateAdapter tags each fragment "f" plus its item id, which here is taken to be
        // the position.
        Fragment shown = main.getSupportFragmentManager()
                .findFragmentByTag("f" + MainActivity.viewPager.getCurrentItem());
        if (shown != null && shown.getView() != null) {
            texts(shown.getView(), out);
        }
        out.append("showcase overlay: ").append(visible(main.showcaseLayout)).append('\n');
        out.append("banner ad: ").append(main.adView.request != null ? "loaded" : "none").append('\n');
        System.out.println(out);
    }

    static void texts(View view, StringBuilder out) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // A text view with text is printed; any other view with the id frameAr prints a
        // placeholder; in both cases a ViewGroup's children are walked next.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        } else if (view.getId() == R.id.frameAr) {
            out.append("  [download prompt]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static String visible(View view) {
        return view.getVisibility() == View.VISIBLE ? "visible" : "hidden";
    }
}
