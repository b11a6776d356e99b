/*
 * Turns seek bar drags into seeks on one of the fragment's two players: index 0 drives the Arabic
 * player and any other index the Somali one. Updates not made by the user are ignored, so setting
 * progress from code never seeks.
 */
package app.hadith;

import android.widget.SeekBar;

public final class Hadith09SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final HadithAudioFragment09 fragment;
    public final int index;

    public Hadith09SeekListener(HadithAudioFragment09 fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (index) {
            case 0:
                if (fragment.arabicPlayer != null && fromUser) {
                    // The bar counts whole seconds, so progress 42 seeks to 42000 ms.
                    fragment.arabicPlayer.seekTo(progress * 1000);
                }
                break;
            default:
                if (fragment.somaliPlayer != null && fromUser) {
                    fragment.somaliPlayer.seekTo(progress * 1000);
                }
                break;
        }
    }

    @Override public final void onStartTrackingTouch(SeekBar seekBar) {}
    @Override public final void onStopTrackingTouch(SeekBar seekBar) {}
}
