package app.hadith;

import android.widget.SeekBar;

/**
 * Seeks the Arabic (mode 0) or Somali (any other mode) player of a HadithLesson13Fragment when the
 * bar moves.
 */
public final class Hadith13SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final HadithLesson13Fragment owner;

    public Hadith13SeekListener(HadithLesson13Fragment owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean z) {
        int i =  this.mode;
        HadithLesson13Fragment audioPlayerScreen30 =  this.owner;
        switch (i) {
            case 0:
                // Only user drags (z true) seek; progress set from code is ignored so playback
                // updates do not seek the track.
                if (audioPlayerScreen30.arabicPlayer != null && z) {
                    // The bar counts seconds and seekTo milliseconds: 30 becomes 30000.
                    audioPlayerScreen30.arabicPlayer.seekTo(progress * 1000);
                    return;
                }
                return;
            default:
                if (audioPlayerScreen30.somaliPlayer != null && z) {
                    audioPlayerScreen30.somaliPlayer.seekTo(progress * 1000);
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
