/*
 * Moves one of Hadith5Fragment's two players when its seek bar is dragged: mode 0 picks the Arabic
 * player, and any other mode picks the Somali one.
 */
package app.hadith;

import android.widget.SeekBar;

public final class Hadith5SeekListener implements SeekBar.OnSeekBarChangeListener {

    public final int mode;
    public final Hadith5Fragment fragment;

    public Hadith5SeekListener(Hadith5Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar,
                                        int progress,
                                        boolean fromUser) {

                                              Hadith5Fragment f = fragment;

        switch (mode) {

        case 0: // Arabic player
        // Only user drags seek, because the ticker's own setProgress calls also land here with
        // fromUser false. Bar progress is in seconds, so progress 7 seeks to 7000 ms.
        if (f.mediaPlayerAr != null && fromUser) f.mediaPlayerAr.seekTo(progress * 1000);
            break;

        default: // Somali player
        if (f.mediaPlayerSom != null && fromUser) f.mediaPlayerSom.seekTo(progress * 1000);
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
