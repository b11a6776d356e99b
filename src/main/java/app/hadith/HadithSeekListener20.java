/*
 * Applies user drags on HadithAudioFragment20's seek bars to its players. Mode 0 seeks
 * mediaPlayer, and any other mode seeks mediaPlayerSom. The bars are sized in whole seconds.
 */
package app.hadith;

import android.widget.SeekBar;

public final class HadithSeekListener20 implements SeekBar.OnSeekBarChangeListener {

    public final HadithAudioFragment20 owner;
    public final int mode;

    public HadithSeekListener20(HadithAudioFragment20 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                if (owner.mediaPlayer != null && fromUser) {
                    // Seconds become milliseconds: progress 30 gives seekTo(30000). Changes from
                    // code have fromUser false and do not seek.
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
