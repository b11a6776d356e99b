/*
 * Seeks a hadith 39 player while the user drags its seek bar. Mode 0 drives arPlayer and any other
 * mode drives somPlayer, and the player is looked up on the fragment at each change. The touch
 * start and stop callbacks do nothing.
 */
package app.hadith;

import android.widget.SeekBar;

public final class SeekListener39 implements SeekBar.OnSeekBarChangeListener {

    public final int mode;
    public final Hadith39Fragment fragment;

    public SeekListener39(Hadith39Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar,
                                        int progress,
                                        boolean fromUser) {

        Hadith39Fragment f = fragment;

        switch (mode) {

        case 0: // Arabic player
        // Progress is in whole seconds and seekTo takes milliseconds, so progress 45 seeks to
        // 45000. Checking fromUser keeps progress set from code from causing a seek.
        if (f.arPlayer != null && fromUser) f.arPlayer.seekTo(progress * 1000);
            break;

        default: // Somali player
        if (f.somPlayer != null && fromUser) f.somPlayer.seekTo(progress * 1000);
            break;
        }


    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
