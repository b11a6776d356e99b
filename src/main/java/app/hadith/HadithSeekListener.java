/*
 * Moves one of HadithFragment's players when the user drags a seek bar, turning the bar's
 * whole-second progress into a millisecond position.
 */
package app.hadith;

import android.widget.SeekBar;

public final class HadithSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final int mode;
    public final HadithFragment owner;

    public HadithSeekListener(HadithFragment owner, int mode) {
        this.mode  = mode;
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                // fromUser filters out progress set from code, such as periodic updates, which
                // would otherwise snap playback back to the last whole second each time. A drag to
                // 42 seeks to 42,000 ms.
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
