/*
 * Shows a fixed layout with no state, fields or listeners; onCreateView inflates
 * R.layout.fragment0 without attaching it, and the container adds it.
 */
package app.hadith;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.velrito.arbaciin.R;

public class BlankFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment0, container, false);
    }
}
