/*
 * Turns user drags on Hadith32Fragment's seek bars into seeks on the matching player: selector 0
 * moves the Arabic player and any other value moves the Somali one.
 */
package app.hadith;

import android.widget.SeekBar;

public final class Hadith32SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Hadith32Fragment fragment;
    public final int selector;

    public Hadith32SeekListener(Hadith32Fragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        switch (selector) {
            case 0:
                // Changes made from code arrive with fromUser false and are skipped; bar progress
                // is in seconds, so 95 seeks to 95,000 ms.
                if (fragment.arabicPlayer != null && fromUser) {
                    fragment.arabicPlayer.seekTo(progress * 1000);
                }
                break;
            default:
                if (fragment.somaliPlayer != null && fromUser) {
                    fragment.somaliPlayer.seekTo(progress * 1000);
                }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
