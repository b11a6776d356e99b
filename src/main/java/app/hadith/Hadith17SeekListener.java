/*
 * Seeks one of a Hadith17Fragment's two players when the user drags a seek bar: mode 0 moves
 * arPlayer, any other mode moves somPlayer.
 */
package app.hadith;

import android.media.MediaPlayer;
import android.widget.SeekBar;

public final class Hadith17SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final Hadith17Fragment owner;

    public Hadith17SeekListener(Hadith17Fragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // the seek bar works in seconds
        switch (mode) {
            case 0:
                MediaPlayer arPlayer = owner.arPlayer;
                // fromUser is false for progress set from code, so programmatic updates never
                // seek; the player is read from the owner at each event, so a later replacement is
                // picked up.
                if (arPlayer != null && fromUser) {
                    // Progress 45 seeks to 45000 ms.
                    arPlayer.seekTo(progress * 1000);
                }
                break;

            default:
                MediaPlayer somPlayer = owner.somPlayer;
                if (somPlayer != null && fromUser) {
                    somPlayer.seekTo(progress * 1000);
                }
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
    }
}
