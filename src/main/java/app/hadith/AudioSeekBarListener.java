/*
 * Turns a user's drag on a seek bar into a seek on one of the two players held by the given
 * fragment, reading the bar's progress as whole seconds.
 */
package app.hadith;

import android.widget.SeekBar;

public final class AudioSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final HadithAudioFragment11 fragment;

    public AudioSeekBarListener(HadithAudioFragment11 fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    // Mode 0 seeks the Arabic player, any other mode the Somali player
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                // Progress set from code arrives with fromUser false and is ignored, as is a null
                // player.
                if (fragment.mediaPlayer != null && fromUser) {
                    // Converts seconds to milliseconds: progress 42 seeks to 42000.
                    fragment.mediaPlayer.seekTo(progress * 1000);
                }
                break;
            default:
                if (fragment.mediaPlayerSom != null && fromUser) {
                    fragment.mediaPlayerSom.seekTo(progress * 1000);
                }
                break;
        }
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {}
    @Override public void onStopTrackingTouch(SeekBar seekBar) {}
}
