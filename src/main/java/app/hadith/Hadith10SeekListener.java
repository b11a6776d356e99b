/*
 * Turns a user drag on one of Hadith10Fragment's seek bars into a seek on the matching player,
 * converting seconds back to milliseconds.
 */
package app.hadith;

import android.widget.SeekBar;

/**
 * Handles seek bar changes for Hadith10Fragment.
 */
public final class Hadith10SeekListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * 0 drives arabicPlayer; any other value drives somaliPlayer.
     */
    public final int index;
    public final Hadith10Fragment fragment;

    public Hadith10SeekListener(Hadith10Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		switch (index) {
			case 0: {
				// Changes made by code arrive with fromUser false and cause no seek; dragging to
				// 30 calls seekTo(30000).
				if (fragment.arabicPlayer != null && fromUser) {
					fragment.arabicPlayer.seekTo(progress * 1000);
				}
				break;
			}
			default: {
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
