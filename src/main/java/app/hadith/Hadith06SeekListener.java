/*
 * Moves one of Hadith06Fragment's two players to the position the user drags a seek bar to, with
 * index 0 meaning Arabic and any other value Somali.
 */
package app.hadith;

import android.widget.SeekBar;

public final class Hadith06SeekListener implements SeekBar.OnSeekBarChangeListener{
    public final int index;
    public final Hadith06Fragment fragment;

    public Hadith06SeekListener(Hadith06Fragment fragment, int index) {
       this.index = index;
       this.fragment = fragment;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (index) {
            case 0:
                if (fragment.arabicPlayer != null && fromUser)
                    fragment.arabicPlayer.seekTo(progress * 1000);
                break;
            default:
                if (fragment.somaliPlayer != null && fromUser)
                    fragment.somaliPlayer.seekTo(progress * 1000);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

}
