/*
 * Turns drags on a hadith 4 seek bar into seeks on the matching player of a Hadith04Fragment, with
 * mode 0 for Arabic and any other mode for Somali.
 */
package app.hadith;

import android.widget.SeekBar;

public final class Hadith04SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final Hadith04Fragment owner;

    public Hadith04SeekListener(Hadith04Fragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                // Only user drags (fromUser true) seek; programmatic progress updates are ignored, so the
                // bar can follow playback without jumping it.
                if (owner.arabicPlayer != null && fromUser) {
                    // Bar progress is in seconds and seekTo takes milliseconds, so a drag to 42
                    // seeks to 42,000 ms.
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
