/*
 * Seeks Hadith33Fragment audio as the user drags a seek bar: mode 0 moves arabicPlayer, any other
 * mode moves somaliPlayer, and progress counts seconds because the fragment sets each bar's max to
 * duration / 1000.
 */
package app.hadith;

import android.widget.SeekBar;

public final class SeekListener33 implements SeekBar.OnSeekBarChangeListener {
    public final Hadith33Fragment fragment; public final int mode;
    @Override public void onStartTrackingTouch(SeekBar s) { }
    @Override public void onStopTrackingTouch(SeekBar s) { }
    public SeekListener33(Hadith33Fragment fragment, int mode) { this.fragment = fragment; this.mode = mode; }
    @Override public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                // Progress 12 seeks to 12000 ms; a null player and changes made from code are
                // skipped.
                if (fragment.arabicPlayer != null && fromUser) fragment.arabicPlayer.seekTo(progress * 1000);
                break;
            default:
                if (fragment.somaliPlayer != null && fromUser) fragment.somaliPlayer.seekTo(progress * 1000);
                break;
        }
    }
}
