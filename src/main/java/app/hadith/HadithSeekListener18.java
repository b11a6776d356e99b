/*
 * Connects the hadith 18 page's seek bars to its players. Index 0 seeks the Arabic player and any
 * other index the Somali one, and only for drags made by the user. Progress is in whole seconds
 * and is turned into milliseconds for seekTo.
 */
package app.hadith;

import android.widget.SeekBar;

public final class HadithSeekListener18 implements SeekBar.OnSeekBarChangeListener {
    public final HadithAudioFragment18 fragment;
    public final int index;


    public HadithSeekListener18(HadithAudioFragment18 fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (index) {

            case 0:
                // fromUser is false for setProgress calls from code, so those updates never move
                // playback.
                if (fragment.arabicPlayer != null && fromUser) {
                    // Progress 30 becomes seekTo(30000), matching the seconds-based max the
                    // fragment sets.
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
