/*
 * Seeks the page's Arabic player (index 0) or Somali player (any other index) when the user moves
 * the matching seek bar. Progress is in whole seconds and is scaled to milliseconds.
 */
package app.hadith;

import android.widget.SeekBar;

public final class Hadith27SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Hadith27Fragment fragment;
    public final int index;


    public Hadith27SeekListener(Hadith27Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        switch (index) {

            case 0:
                // fromUser filters out progress set from code, so programmatic updates never seek
                // the player back.
                if (fragment.arabicPlayer != null && fromUser) {
                    // For example, a drag to 17 gives seekTo(17000).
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
