/*
 * Handles taps on the hadith 32 screen's audio controls, with the index fixing which control this
 * instance serves. An index of 0 passes the floating button's tap to AudioUtils with the number
 * "32", 1 toggles the Arabic player and any other value toggles the Somali player. Toggling uses
 * the players and buttons held on Hadith32Fragment, which must exist before a tap. A missing
 * player is reported against the fragment's arabicFab.
 */
package app.hadith;

import android.view.View;

import com.velrito.arbaciin.R;
import audio.AudioUtils;

public final class Hadith32ClickListener implements View.OnClickListener {

    /**
     * Only 0 and 1 have their own cases; every other value takes the Somali branch.
     */
    public final int index;
    public final Hadith32Fragment fragment;

    public Hadith32ClickListener(final Hadith32Fragment fragment, final int index) {
       this.index = index;
       this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        switch (index) {
            case 0:
                AudioUtils.handleFabClick(fragment.requireContext(), "32");
                break;
            case 1:
                try {
                    // A running clip is paused with the play icon restored; a stopped one is
                    // started with the pause icon shown.
                    if (this.fragment.arabicPlayer != null && this.fragment.arabicPlayer.isPlaying()) {
                        this.fragment.arabicPlayer.pause();
                        this.fragment.arabicPlayButton.setImageResource(R.drawable.ic_play);
                    } else if (this.fragment.arabicPlayer != null) {
                        // The Somali clip is paused before the Arabic one starts, so the two never
                        // overlap from this control.
                        if (this.fragment.somaliPlayer != null && this.fragment.somaliPlayer.isPlaying()) this.fragment.somaliPlayer.pause();
                        this.fragment.arabicPlayButton.setImageResource(R.drawable.ic_pause);
                        // beforePlay must come before start so its setup is in place as sound
                        // begins.
                        AudioUtils.beforePlay(fragment.requireContext());
                                                this.fragment.arabicPlayer.start();
                    } else {
                        AudioUtils.onPlayerMissing(fragment.requireContext(), this.fragment.arabicFab);
                    }
                } catch (IllegalStateException e) {
                    // A player in a state that rejects the call throws IllegalStateException; the
                    // catch prints it and ends the tap.
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    if (this.fragment.somaliPlayer != null && this.fragment.somaliPlayer.isPlaying()) {
                        this.fragment.somaliPlayer.pause();
                        this.fragment.somaliPlayButton.setImageResource(R.drawable.ic_play);
                    } else if (this.fragment.somaliPlayer != null) {
                        // This mirrors the Arabic branch, pausing the Arabic clip first.
                        if (this.fragment.arabicPlayer != null && this.fragment.arabicPlayer.isPlaying()) this.fragment.arabicPlayer.pause();
                        this.fragment.somaliPlayButton.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlay(fragment.requireContext());
                                                this.fragment.somaliPlayer.start();
                    } else {
                        AudioUtils.onPlayerMissing(fragment.requireContext(), this.fragment.arabicFab);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
        }

    }
}
