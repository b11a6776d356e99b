/*
 * Handles taps on the hadith 40 screen's audio controls, with the index fixing which control this
 * instance serves. An index of 0 sends the floating button's tap to AudioUtils with the number
 * "40", 1 toggles the Arabic player and any other value toggles the Somali player. Both toggles
 * rely on player and button fields of Hadith40Fragment being set before a tap arrives. A missing
 * player is reported on the fragment's download button.
 */
package app.hadith;

import android.view.View;

import com.velrito.arbaciin.R;
import audio.AudioUtils;

public final class Hadith40ClickListener implements View.OnClickListener {

    /**
     * With cases only for 0 and 1, any other number reaches the Somali branch.
     */
    public final int index;
    public final Hadith40Fragment fragment;

    public Hadith40ClickListener(final Hadith40Fragment fragment, final int index) {
       this.index = index;
       this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        switch (index) {
            case 0:
                AudioUtils.handleFabClick(fragment.requireContext(), "40");
                break;
            case 1:
                try {
                    // Tapping a running clip pauses it and shows the play icon; tapping a stopped
                    // one starts it and shows the pause icon.
                    if (this.fragment.arabicPlayer != null && this.fragment.arabicPlayer.isPlaying()) {
                        this.fragment.arabicPlayer.pause();
                        this.fragment.arabicPlayButton.setImageResource(R.drawable.ic_play);
                    } else if (this.fragment.arabicPlayer != null) {
                        // The Somali clip is paused first so only the Arabic recording plays.
                        if (this.fragment.somaliPlayer != null && this.fragment.somaliPlayer.isPlaying()) this.fragment.somaliPlayer.pause();
                        this.fragment.arabicPlayButton.setImageResource(R.drawable.ic_pause);
                        // beforePlay runs ahead of start, so its setup is complete when sound
                        // begins.
                        AudioUtils.beforePlay(fragment.requireContext());
                        this.fragment.arabicPlayer.start();
                    } else {
                        // With no player, the failure is reported on the fragment's download
                        // button.
                        AudioUtils.onPlayerMissing(fragment.requireContext(), this.fragment.downloadFab);
                    }
                } catch (IllegalStateException e) {
                    // IllegalStateException from a player in the wrong state is printed, and the
                    // tap ends without a crash.
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    if (this.fragment.somaliPlayer != null && this.fragment.somaliPlayer.isPlaying()) {
                        this.fragment.somaliPlayer.pause();
                        this.fragment.somaliPlayButton.setImageResource(R.drawable.ic_play);
                    } else if (this.fragment.somaliPlayer != null) {
                        // As in the Arabic branch, the other clip is paused before this one
                        // starts.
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
