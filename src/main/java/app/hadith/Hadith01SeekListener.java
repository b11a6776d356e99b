/*
 * Maps user drags on a page's two seek bars to playback seeks. Index 0 drives the Arabic player
 * and any other index drives the Somali player; touch start and stop are ignored.
 */
package app.hadith;

import android.widget.SeekBar;

public final class Hadith01SeekListener implements SeekBar.OnSeekBarChangeListener {

    public final Hadith01Fragment fragment;
    public final int index;


    public Hadith01SeekListener(Hadith01Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // index is fixed at construction, so each instance always drives the same player.
        switch (index) {

            case 0:
                if (fragment.arabicPlayer != null && fromUser) {
                    // Only user drags seek, because progress set from code arrives with fromUser
                    // false. The bar counts whole seconds, so progress 42 becomes seekTo(42000)
                    // milliseconds.
                    fragment.arabicPlayer.seekTo(progress * 1000);
                }
                break;
            default:
                if (fragment.somaliPlayer != null && fromUser) {
                    fragment.somaliPlayer.seekTo(progress * 1000);
                }

                break;
        }

    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // No action required when starting touch
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // No action required when stopping touch
    }

}
