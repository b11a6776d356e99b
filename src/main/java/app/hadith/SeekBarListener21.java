/*
 * Turns user drags on Hadith21Fragment's seek bars into player seeks. Mode 0 targets arabicPlayer,
 * and any other value targets somaliPlayer.
 */
package app.hadith;

import android.widget.SeekBar;

public final class SeekBarListener21 implements SeekBar.OnSeekBarChangeListener{

    public final int mode;
    /**
     * Its players are looked up on each change, so the listener always uses whichever player the
     * field holds then.
     */
    public final Hadith21Fragment hadithFragment21;

    public SeekBarListener21(Hadith21Fragment hadithFragment21, int mode){
        this.mode = mode;
        this.hadithFragment21 = hadithFragment21;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode){
            case 0:
                // Only user drags (fromUser true) seek, so programmatic updates never call seekTo.
                // Progress is in seconds: 7 becomes 7000 ms.
                if (hadithFragment21.arabicPlayer != null && fromUser) {
                    hadithFragment21.arabicPlayer.seekTo(progress * 1000);
                }
                break;

            // Every mode except 0 seeks the Somali player, with progress converted from seconds to
            // milliseconds.
            default:
                if (hadithFragment21.somaliPlayer != null && fromUser) {
                    hadithFragment21.somaliPlayer.seekTo(progress * 1000);
                }
                break;
        }
    }

    /**
     * Seeking already happens on each progress change, so touch start and end do nothing.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
