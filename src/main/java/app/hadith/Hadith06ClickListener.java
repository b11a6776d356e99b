/*
 * Handles taps on one hadith screen's audio controls, with the index given at construction fixing
 * which control this instance serves. An index of 0 passes the floating button's tap to AudioUtils
 * with the hadith number "06". An index of 1 toggles the Arabic player, and any other value
 * toggles the Somali player. Each toggle reads and writes player and button fields held on
 * Hadith06Fragment, so the fragment must have set them before a tap arrives.
 */
package app.hadith;

import android.view.View;

import com.velrito.arbaciin.R;
import audio.AudioUtils;

public final class Hadith06ClickListener implements View.OnClickListener {

    /**
     * Only 0 and 1 are matched below, so 2 or any other number selects the Somali branch.
     */
    public final int index;
    public final Hadith06Fragment fragment;

    public Hadith06ClickListener(final Hadith06Fragment fragment, final int index) {
       this.index = index;
       this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        switch (index) {
            case 0:
                AudioUtils.handleFabClick(fragment.requireContext(), "06");
                break;
            case 1:
                try {
                    // A running clip is paused and its icon set back to play; a stopped but
                    // existing player is started instead.
                    if (this.fragment.arabicPlayer != null && this.fragment.arabicPlayer.isPlaying()) {
                        this.fragment.arabicPlayer.pause();
                        this.fragment.arabicPlayButton.setImageResource(R.drawable.ic_play);
                    } else if (this.fragment.arabicPlayer != null) {
                        // The Somali clip is paused before the Arabic one starts, so the two
                        // recordings never sound together from this control.
                        if (this.fragment.somaliPlayer != null && this.fragment.somaliPlayer.isPlaying()) this.fragment.somaliPlayer.pause();
                        this.fragment.arabicPlayButton.setImageResource(R.drawable.ic_pause);
                        // beforePlay is called ahead of start, so whatever it prepares is in place
                        // when sound begins.
                        AudioUtils.beforePlay(fragment.requireContext());
                        this.fragment.arabicPlayer.start();
                    } else {
                        // With no player, the failure is reported on the download button.
                        AudioUtils.onPlayerMissing(fragment.requireContext(), this.fragment.downloadFab);
                    }
                } catch (IllegalStateException e) {
                    // MediaPlayer throws IllegalStateException when a call does not fit the
                    // player's current state; catching it here ends the tap with a printed stack
                    // trace instead of an uncaught crash.
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    if (this.fragment.somaliPlayer != null && this.fragment.somaliPlayer.isPlaying()) {
                        this.fragment.somaliPlayer.pause();
                        this.fragment.somaliPlayButton.setImageResource(R.drawable.ic_play);
                    } else if (this.fragment.somaliPlayer != null) {
                        // This mirrors the Arabic branch, pausing the Arabic clip first so only
                        // the Somali one plays.
                        if (this.fragment.arabicPlayer != null && this.fragment.arabicPlayer.isPlaying()) this.fragment.arabicPlayer.pause();
                        this.fragment.somaliPlayButton.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlay(fragment.requireContext());
                        this.fragment.somaliPlayer.start();
                    } else {
                        AudioUtils.onPlayerMissing(fragment.requireContext(), this.fragment.downloadFab);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
        }

    }
}
