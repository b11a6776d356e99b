package app.hadith;

import android.widget.SeekBar;

/**
 * Maps user drags on a seek bar to seeks on HadithFragment29's players. Mode 0 moves arPlayer, and
 * every other mode moves somPlayer.
 */
public final class Hadith29SeekListener implements SeekBar.OnSeekBarChangeListener {

    public final HadithFragment29 owner;
    public final int mode;

    public Hadith29SeekListener(HadithFragment29 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                if (owner.arPlayer != null && fromUser) {
                    // The bar value is scaled by 1000, so 30 becomes seekTo(30000). Updates from
                    // code have fromUser false and are ignored, so moving the bar programmatically
                    // causes no seek.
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
