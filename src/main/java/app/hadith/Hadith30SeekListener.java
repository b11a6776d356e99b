package app.hadith;

import android.widget.SeekBar;

/**
 * Seeks the Arabic (mode 0) or Somali (any other mode) player of a HadithLesson30Fragment when the
 * bar moves.
 */
public final class Hadith30SeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Fixed at construction; 0 selects arabicPlayer and every other value selects somaliPlayer.
     */
    public final int mode;
    public final HadithLesson30Fragment owner;

    public Hadith30SeekListener(HadithLesson30Fragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                // Only user drags (fromUser true) seek; progress set from code is ignored so playback
                // updates do not seek the track.
                if (owner.arabicPlayer != null && fromUser) {
                    // The bar counts seconds and seekTo milliseconds: 15 becomes 15000.
                    owner.arabicPlayer.seekTo(progress * 1000);
                    return;
                }
                // Both returns end the call the same way, since nothing follows the switch.
                return;
            default:
                // Same rule as case 0: only user drags seek, and seconds are turned into
                // milliseconds.
                if (owner.somaliPlayer != null && fromUser) {
                    owner.somaliPlayer.seekTo(progress * 1000);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
