package app.hadith;

import android.widget.SeekBar;

/**
 * Seeks the Arabic (mode 0) or Somali (any other mode) player of a Hadith04Fragment when the bar
 * moves.
 */
public final class Hadith04SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final Hadith04Fragment owner;

    public Hadith04SeekListener(Hadith04Fragment owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean z) {
        int i =  this.mode;
        Hadith04Fragment hadithFragment =  this.owner;
        switch (i) {
            case 0:
                // Only user drags (z true) seek; programmatic progress updates are ignored, so the
                // bar can follow playback without jumping it.
                if (hadithFragment.arabicPlayer != null && z) {
                    // Progress is in seconds, seekTo in milliseconds: 7 becomes 7000.
                    hadithFragment.arabicPlayer.seekTo(progress * 1000);
                    return;
                }
                return;
            default:
                if (hadithFragment.somaliPlayer != null && z) {
                    hadithFragment.somaliPlayer.seekTo(progress * 1000);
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
