/*
 * Maps drags on a hadith 38 seek bar to seeks on a Hadith38Fragment's Arabic player for mode 0, or
 * its Somali player for any other mode.
 */
package app.hadith;

import android.widget.SeekBar;

public final class Hadith38SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final Hadith38Fragment owner;

    public Hadith38SeekListener(Hadith38Fragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                // Only user drags (fromUser true) seek; progress set from code is ignored so updates do
                // not seek the track back into itself.
                if (owner.arabicPlayer != null && fromUser) {
                    // Progress counts seconds and seekTo takes milliseconds, so progress 7 seeks
                    // to 7,000 ms.
                    owner.arabicPlayer.seekTo(progress * 1000);
                    return;
                }
                return;
            default:
                if (owner.somaliPlayer != null && fromUser) {
                    owner.somaliPlayer.seekTo(progress * 1000);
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
