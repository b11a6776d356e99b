package app.hadith;

import android.widget.SeekBar;

/**
 * Seeks the Arabic (mode 0) or Somali (any other mode) player of a HadithLesson30Fragment when the
 * bar moves.
 */
public final class Hadith30SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final HadithLesson30Fragment owner;

    public Hadith30SeekListener(HadithLesson30Fragment owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean z) {
        int i =  this.mode;
        HadithLesson30Fragment audioPlayerScreen17 =  this.owner;
        switch (i) {
            case 0:
                // Only user drags (z true) seek; progress set from code is ignored so playback
                // updates do not seek the track.
                if (audioPlayerScreen17.arabicPlayer != null && z) {
                    // The bar counts seconds and seekTo milliseconds: 15 becomes 15000.
                    audioPlayerScreen17.arabicPlayer.seekTo(progress * 1000);
                    return;
                }
                return;
            default:
                if (audioPlayerScreen17.somaliPlayer != null && z) {
                    audioPlayerScreen17.somaliPlayer.seekTo(progress * 1000);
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
