/*
 * Seeks HadithPlayerFragment08's Arabic player (mode 0) or Somali player (any other mode) when the
 * user drags the matching seek bar, reading the player from the fragment at each event.
 */
package app.hadith;

import android.media.MediaPlayer;
import android.widget.SeekBar;

public final class SeekBarListener08 implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final HadithPlayerFragment08 owner;

    public SeekBarListener08(HadithPlayerFragment08 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // the seek bar works in seconds
        switch (mode) {
            case 0:
                MediaPlayer arabicPlayer = owner.arabicPlayer;
                // fromUser is false for progress set from code, so only drags seek; a null player,
                // as after a failed create, is skipped.
                if (arabicPlayer != null && fromUser) {
                    // Progress 45 seeks to 45000 ms.
                    arabicPlayer.seekTo(progress * 1000);
                }
                break;

            default:
                MediaPlayer somaliPlayer = owner.somaliPlayer;
                if (somaliPlayer != null && fromUser) {
                    somaliPlayer.seekTo(progress * 1000);
                }
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
    }
}
