/*
 * Handles taps on the audio controls of the hadith 15 screen, with the index fixing which control
 * this instance serves. An index of 0 hands the floating button's tap to AudioUtils with the
 * number "15", 1 toggles the Arabic player and any other value toggles the Somali player. The
 * toggles read and change fields of Hadith15Fragment, which must be set before a tap. When a
 * player is missing, the failure is reported against the fragment's arabicFab.
 */
package app.hadith;

import android.view.View;

import com.velrito.arbaciin.R;
import audio.AudioUtils;

public final class Hadith15ClickListener implements View.OnClickListener {

    /**
     * Since only 0 and 1 have cases, any other number selects the Somali branch.
     */
    public final int index;
    public final Hadith15Fragment fragment;

    public Hadith15ClickListener(final Hadith15Fragment fragment, final int index) {
       this.index = index;
       this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        switch (index) {
            case 0:
                AudioUtils.handleFabClick(fragment.requireContext(), "15");
                break;
            case 1:
                try {
                    // Tapping a running clip pauses it and shows the play icon; tapping a stopped
                    // one starts it and shows the pause icon.
                    if (this.fragment.arabicPlayer != null && this.fragment.arabicPlayer.isPlaying()) {
                        this.fragment.arabicPlayer.pause();
                        this.fragment.arabicPlayButton.setImageResource(R.drawable.ic_play);
                    } else if (this.fragment.arabicPlayer != null) {
                        // The other language's clip is paused first so only one recording plays at
                        // a time.
                        if (this.fragment.somaliPlayer != null && this.fragment.somaliPlayer.isPlaying()) this.fragment.somaliPlayer.pause();
                        this.fragment.arabicPlayButton.setImageResource(R.drawable.ic_pause);
                        // beforePlay runs before start, so its setup is done when sound begins.
                        AudioUtils.beforePlay(fragment.requireContext());
                                                this.fragment.arabicPlayer.start();
                    } else {
                        AudioUtils.onPlayerMissing(fragment.requireContext(), this.fragment.arabicFab);
                    }
                } catch (IllegalStateException e) {
                    // An IllegalStateException from a player in the wrong state ends the tap with
                    // a printed stack trace rather than a crash.
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    if (this.fragment.somaliPlayer != null && this.fragment.somaliPlayer.isPlaying()) {
                        this.fragment.somaliPlayer.pause();
                        this.fragment.somaliPlayButton.setImageResource(R.drawable.ic_play);
                    } else if (this.fragment.somaliPlayer != null) {
                        if (this.fragment.arabicPlayer != null && this.fragment.arabicPlayer.isPlaying()) this.fragment.arabicPlayer.pause();
                        this.fragment.somaliPlayButton.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlay(fragment.requireContext());
                                                this.fragment.somaliPlayer.start();
                    } else {
                        // The Somali branch reports a missing player on the same arabicFab as the
                        // Arabic branch.
                        AudioUtils.onPlayerMissing(fragment.requireContext(), this.fragment.arabicFab);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
        }

    }
}
