/*
 * Maps a drag on one of Hadith15Fragment's two seek bars to a seek on that bar's player, chosen by
 * a selector: 0 for the Arabic player and anything else for the Somali one.
 */
package app.hadith;

import android.widget.SeekBar;

public final class SeekProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final Hadith15Fragment fragment;
    public final int selector;

    public SeekProgressListener(Hadith15Fragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


        switch (selector) {
            case 0:
                // Only user drags seek, and a null player is skipped; progress 42 seeks to 42,000
                // ms.
                if (fragment.arabicPlayer != null && fromUser) {
                    fragment.arabicPlayer.seekTo(progress * 1000);
                }
                break;
            default:
                if (fragment.somaliPlayer != null && fromUser) {
                    fragment.somaliPlayer.seekTo(progress * 1000);
                }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
