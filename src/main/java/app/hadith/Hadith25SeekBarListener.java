/*
 * Seeks one of a Hadith25Fragment's players when the user drags a bar. Mode 0 drives arPlayer and
 * any other mode drives somPlayer. Progress is in seconds, the unit of the fragment's duration /
 * 1000 maximum, so progress 30 seeks to 30000 ms.
 */
package app.hadith;

import android.widget.SeekBar;

public final class Hadith25SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final Hadith25Fragment f;
    public final int mode;

    public Hadith25SeekBarListener(Hadith25Fragment frag, int arg) {
        mode = arg;
        f= frag;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
            // Changes made from code arrive with fromUser false and never seek.
            if (f.arPlayer != null && fromUser) {
                f.arPlayer.seekTo(progress * 1000);
            }
            break;

            default:
            if (f.somPlayer != null && fromUser) {
                f.somPlayer.seekTo(progress * 1000);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
