/*
 * Turns user drags on HadithFragment12's two seek bars into seeks on the matching player. Mode 0
 * seeks arPlayer, and any other value seeks somPlayer.
 */
package app.hadith;

import android.widget.SeekBar;

public final class SeekBarListener12 implements SeekBar.OnSeekBarChangeListener{

    public final int mode;
    /**
     * The players are read from this fragment on every change, so the listener follows whatever
     * player the field currently holds.
     */
    public final HadithFragment12 hadithFragment12;

    public SeekBarListener12(HadithFragment12 hadithFragment12, int mode){
        this.mode = mode;
        this.hadithFragment12 = hadithFragment12;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode){
            case 0:
                // Only user drags (fromUser true) seek, so programmatic progress updates never call
                // seekTo. Progress is in seconds: 12 becomes 12000 ms.
                if (hadithFragment12.arPlayer != null && fromUser) {
                    hadithFragment12.arPlayer.seekTo(progress * 1000);
                }
                break;

            // Every mode other than 0 seeks the Somali player, with the same
            // seconds-to-milliseconds conversion.
            default:
                if (hadithFragment12.somPlayer != null && fromUser) {
                    hadithFragment12.somPlayer.seekTo(progress * 1000);
                }
                break;
        }
    }

    /**
     * Touch start and end need no action because seeking happens on each progress change.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
