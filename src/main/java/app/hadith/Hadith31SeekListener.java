/*
 * Turns a user drag on one of the fragment's two seek bars into a seek on the matching player,
 * chosen by barIndex.
 */
package app.hadith;

import android.media.MediaPlayer;
import android.widget.SeekBar;

public final class Hadith31SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int barIndex; public final Hadith31Fragment fragment;
    public Hadith31SeekListener(Hadith31Fragment fragment, int barIndex) { this.barIndex = barIndex; this.fragment = fragment; }
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (barIndex) {
            // Progress is in whole seconds: 12 seeks to 12,000 ms. Changes made by code arrive
            // with fromUser false and are ignored, as is a null player.
            case 0: { MediaPlayer fragmentPlayer = fragment.arabicPlayer; if (fragmentPlayer != null && fromUser) fragmentPlayer.seekTo(progress * 1000); break; }
            // Any barIndex other than 0 drives the som player.
            default: { MediaPlayer fragmentPlayer = fragment.somaliPlayer; if (fragmentPlayer != null && fromUser) fragmentPlayer.seekTo(progress * 1000); }
        }
    }
    public final void onStartTrackingTouch(SeekBar seekBar) { }
    public final void onStopTrackingTouch(SeekBar seekBar) { }
}
