package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the minified Fragment that the pages are written against: a real Fragment that
 * hands each call on under the minified names.
 */
public class s_2 extends Fragment {
    /** Set by the pause, stop and destroy-view hooks. */
    public boolean J;

    /** onCreateView. */
    public View v(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return v(inflater, container);
    }

    /** requireContext. */
    public final Context I() {
        return requireContext();
    }

    /** getString. */
    public final String o(int resId) {
        return getString(resId);
    }

    /** onPause. */
    public void A() {
        J = true;
    }

    /** onStop. */
    public void E() {
        J = true;
    }

    /** onDestroyView. */
    public void w() {
        J = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        A();
    }

    @Override
    public void onStop() {
        super.onStop();
        E();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        w();
    }
}
