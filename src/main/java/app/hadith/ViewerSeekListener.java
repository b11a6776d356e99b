/*
 * Seeks one of Hadith28Fragment's players when its seek bar is dragged: mode 0 seeks arabicPlayer
 * and any other mode seeks somaliPlayer.
 */
package app.hadith;

import android.widget.SeekBar;

public final class ViewerSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final int mode;
    public final Hadith28Fragment owner;

    public ViewerSeekListener(Hadith28Fragment owner, int mode) {
        this.mode  = mode;
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                // Progress is whole seconds, so 15 seeks to 15,000 ms. fromUser keeps progress set
                // from code from seeking the player.
                if (owner.arabicPlayer != null && fromUser) {
                    owner.arabicPlayer.seekTo(progress * 1000);
                }
                break;
            default:
                if (owner.somaliPlayer != null && fromUser) {
                    owner.somaliPlayer.seekTo(progress * 1000);
                }
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
