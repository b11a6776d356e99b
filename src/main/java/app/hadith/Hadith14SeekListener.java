/*
 * Turns a user drag on one of the fragment's two seek bars into a seek on the matching player;
 * barIndex 0 selects arabicPlayer and any other value selects somaliPlayer.
 */
package app.hadith;

import android.media.MediaPlayer;
import android.widget.SeekBar;

public final class Hadith14SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int barIndex; public final Hadith14Fragment fragment;
    public Hadith14SeekListener(Hadith14Fragment fragment, int barIndex) { this.barIndex = barIndex; this.fragment = fragment; }
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is in seconds, so 7 seeks to 7000 ms. Calls to setProgress made by code pass
        // fromUser false, so they never trigger a seek, and a null player is skipped.
        switch (barIndex) { case 0: { MediaPlayer fragmentPlayer = fragment.arabicPlayer; if (fragmentPlayer != null && fromUser) fragmentPlayer.seekTo(progress * 1000); break; } default: { MediaPlayer fragmentPlayer = fragment.somaliPlayer; if (fragmentPlayer != null && fromUser) fragmentPlayer.seekTo(progress * 1000); } }
    }
    public final void onStartTrackingTouch(SeekBar seekBar) { }
    public final void onStopTrackingTouch(SeekBar seekBar) { }
}
