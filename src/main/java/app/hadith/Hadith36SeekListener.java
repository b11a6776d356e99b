/*
 * Maps a user drag on Hadith36Fragment's Arabic or Somali seek bar to a seek on the matching
 * player, with bar units in whole seconds.
 */
package app.hadith;

import android.widget.SeekBar;

/**
 * Handles seek bar changes for Hadith36Fragment.
 */
public final class Hadith36SeekListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * 0 picks arabicPlayer; every other value picks somaliPlayer.
     */
    public final int index;
    public final Hadith36Fragment fragment;

    public Hadith36SeekListener(Hadith36Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		switch (index) {
			case 0: {
				// Only drags by the user seek; progress set from code is ignored. Progress 45
				// becomes seekTo(45000).
				if (fragment.arabicPlayer != null && fromUser) {
					fragment.arabicPlayer.seekTo(progress * 1000);
				}
				break;
			}
			default: {
				// This uses the same seconds-to-milliseconds scaling for the Somali player.
				if (fragment.somaliPlayer != null && fromUser) {
					fragment.somaliPlayer.seekTo(progress * 1000);
				}
				break;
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
