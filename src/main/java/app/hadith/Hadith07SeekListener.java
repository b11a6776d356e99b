/*
 * Turns drags on one of a Hadith07Fragment's seek bars into seeks on one of its players: mode 0
 * drives arPlayer, any other mode drives somPlayer, and bar progress counts whole seconds.
 */
package app.hadith;

import android.widget.SeekBar;

public final class Hadith07SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Hadith07Fragment fragment; public final int mode;
    @Override public void onStartTrackingTouch(SeekBar s) { }
    @Override public void onStopTrackingTouch(SeekBar s) { }
    public Hadith07SeekListener(Hadith07Fragment fragment, int mode) { this.fragment = fragment; this.mode = mode; }
    @Override public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                // Only user drags seek, so progress set from code is ignored; a drag to 42 calls
                // seekTo(42000), in milliseconds, and a null player is skipped.
                if (fragment.arPlayer != null && fromUser) fragment.arPlayer.seekTo(progress * 1000);
                break;
            default:
                if (fragment.somPlayer != null && fromUser) fragment.somPlayer.seekTo(progress * 1000);
                break;
        }
    }
}
