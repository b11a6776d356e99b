/*
 * Turns user drags on a seek bar into seeks on Hadith26Fragment's players: index 0 drives arPlayer
 * and any other index drives somPlayer. Progress set from code is ignored.
 */
package app.hadith;

import android.widget.SeekBar;

public final class Hadith26SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Hadith26Fragment fragment;
    public final int index;

    public Hadith26SeekListener(Hadith26Fragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (index) {
            case 0:
                if (fragment.arPlayer != null && fromUser) {
                    // The bar counts whole seconds, so progress 30 seeks to 30000 ms.
                    fragment.arPlayer.seekTo(progress * 1000);
                }
                break;
            default:
                if (fragment.somPlayer != null && fromUser) {
                    fragment.somPlayer.seekTo(progress * 1000);
                }
                break;
        }
    }

    @Override public final void onStartTrackingTouch(SeekBar seekBar) {}
    @Override public final void onStopTrackingTouch(SeekBar seekBar) {}
}
