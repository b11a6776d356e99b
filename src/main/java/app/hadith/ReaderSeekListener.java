/*
 * Turns a dragged seek bar position in seconds into a millisecond seek on one of
 * Hadith02Fragment's players.
 */
package app.hadith;

import android.widget.SeekBar;

/**
 * Seek bar listener for Hadith02Fragment; mode 0 drives arPlayer, any other mode somPlayer.
 */
public final class ReaderSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final int mode;
    public final Hadith02Fragment owner;

    public ReaderSeekListener(Hadith02Fragment owner, int mode) {
        this.mode  = mode;
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                // Only user drags seek. Progress set from code arrives with fromUser false, so
                // periodic updates do not restart playback at whole-second marks. A drag to 7
                // seeks to 7,000 ms.
                if (owner.arPlayer != null && fromUser) {
                    owner.arPlayer.seekTo(progress * 1000);
                }
                break;
            default:
                if (owner.somPlayer != null && fromUser) {
                    owner.somPlayer.seekTo(progress * 1000);
                }
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
