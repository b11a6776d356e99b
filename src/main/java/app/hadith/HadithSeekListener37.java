/*
 * Sends user drags on HadithAudioFragment37's seek bars to its players. Mode 0 seeks mediaPlayer,
 * and every other mode seeks mediaPlayerSom. Bar values are whole seconds.
 */
package app.hadith;

import android.widget.SeekBar;

public final class HadithSeekListener37 implements SeekBar.OnSeekBarChangeListener {

    public final HadithAudioFragment37 owner;
    public final int mode;

    public HadithSeekListener37(HadithAudioFragment37 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                if (owner.mediaPlayer != null && fromUser) {
                    // Progress is scaled to milliseconds, so 61 gives seekTo(61000). Updates made
                    // from code carry fromUser false and are skipped.
                    owner.mediaPlayer.seekTo(progress * 1000);
                }
                break;
            default:
                if (owner.mediaPlayerSom != null && fromUser) {
                    owner.mediaPlayerSom.seekTo(progress * 1000);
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
