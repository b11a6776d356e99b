/*
 * Maps user drags on a Hadith16Fragment seek bar to seeks in its players, arPlayer for mode 0 and
 * somPlayer for any other mode, reading bar progress as seconds.
 */
package app.hadith;

import android.widget.SeekBar;

public final class Hadith16SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Hadith16Fragment fragment; public final int mode;
    @Override public void onStartTrackingTouch(SeekBar s) { }
    @Override public void onStopTrackingTouch(SeekBar s) { }
    public Hadith16SeekListener(Hadith16Fragment fragment, int mode) { this.fragment = fragment; this.mode = mode; }
    @Override public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                // Changes made from code arrive with fromUser false and are ignored; a drag to 7
                // calls seekTo(7000), and nothing happens while the player is null.
                if (fragment.arPlayer != null && fromUser) fragment.arPlayer.seekTo(progress * 1000);
                break;
            default:
                if (fragment.somPlayer != null && fromUser) fragment.somPlayer.seekTo(progress * 1000);
                break;
        }
    }
}
