package app.hadith;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.s_2;

import com.velrito.arbaciin.R;

/**
 * Fragment that shows only the fragment0 layout, with no players or listeners.
 */
public class BlankFragment extends s_2 {
    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment0, container, false);
    }
}
