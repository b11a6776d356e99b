/*
 * Turns user drags on a seek bar into seeks on one of HadithFragment03's two players. Mode 0
 * drives arPlayer, and any other mode drives somPlayer.
 */
package app.hadith;

import android.widget.SeekBar;

public final class Hadith03SeekListener implements SeekBar.OnSeekBarChangeListener {

    public final HadithFragment03 owner;
    public final int mode;

    public Hadith03SeekListener(HadithFragment03 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                if (owner.arPlayer != null && fromUser) {
                    // Progress is multiplied by 1000 before the seek, so 42 becomes seekTo(42000).
                    // Changes made from code arrive with fromUser false and never seek.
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
