/*
 * Seeks a HadithPlayerFragment42 player only on user moves: mode 0 uses arabicPlayer, every other
 * mode somaliPlayer, and a null player is skipped. Progress is treated as seconds, so progress 42
 * seeks to 42000 ms.
 */
package app.hadith;

import android.widget.SeekBar;

/**
 * SeekBar change listener for controlling audio playback seeking for arabic and somali players.
 */
public final class Hadith42SeekListener implements SeekBar.OnSeekBarChangeListener {

    public final int mode;
    public final HadithPlayerFragment42 f;

    public Hadith42SeekListener(HadithPlayerFragment42 f, int mode) {
        this.mode = mode;
        this.f = f;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      switch(mode){
        case 0: {
          if (f.arabicPlayer != null && fromUser) {
            f.arabicPlayer.seekTo(progress * 1000);
          }
        break;
      }
      
      default:
        if (f.somaliPlayer != null && fromUser) {
          f.somaliPlayer.seekTo(progress * 1000);
        }
      }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Empty because seeking already happens in onProgressChanged on each move while dragging.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
