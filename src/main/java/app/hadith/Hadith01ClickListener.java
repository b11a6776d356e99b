/*
 * Handles taps on one hadith screen, with an action code choosing the job: 0 passes the tap to
 * AudioUtils.handleFabClick with the key "01", 1 toggles the Arabic player, and any other value
 * toggles the Somali player. It reads the players, play icons and download button straight from
 * the fragment's public fields, so the fragment must have filled them before a click arrives. When
 * a player is started, the other one is paused first if it is playing, so the two tracks do not
 * play together.
 */
package app.hadith;

import android.view.View;

import com.velrito.arbaciin.R;

import audio.AudioUtils;

public final class Hadith01ClickListener implements View.OnClickListener {
    public final Hadith01Fragment fragment;
    /**
     * Chooses the branch in onClick; any value other than 0 or 1 falls to the Somali branch, so 2
     * and 5 behave the same.
     */
    public final int action;

    public Hadith01ClickListener(Hadith01Fragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AudioUtils.handleFabClick(fragment.requireContext(), "01");
                break;
            case 1:
                // Toggle the Arabic player, pausing the Somali one before starting
                try {
                    // A playing player is paused and shows the play icon, an idle one is started
                    // and shows the pause icon, and a null player goes to onPlayerMissing.
                    if (fragment.arabicPlayer != null && fragment.arabicPlayer.isPlaying()) {
                        fragment.arabicPlayer.pause();
                        fragment.arabicPlayButton.setImageResource(R.drawable.ic_play);
                    } else if (fragment.arabicPlayer != null) {
                        if (fragment.somaliPlayer != null && fragment.somaliPlayer.isPlaying()) fragment.somaliPlayer.pause();
                        fragment.arabicPlayButton.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlay(fragment.requireContext());
                        fragment.arabicPlayer.start();
                    } else {
                        // Both toggle branches hand the same downloadFab to onPlayerMissing.
                        AudioUtils.onPlayerMissing(fragment.requireContext(), fragment.downloadFab);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Toggle the Somali player, pausing the Arabic one before starting
                try {
                    if (fragment.somaliPlayer != null && fragment.somaliPlayer.isPlaying()) {
                        fragment.somaliPlayer.pause();
                        fragment.somaliPlayButton.setImageResource(R.drawable.ic_play);
                    } else if (fragment.somaliPlayer != null) {
                        if (fragment.arabicPlayer != null && fragment.arabicPlayer.isPlaying()) fragment.arabicPlayer.pause();
                        fragment.somaliPlayButton.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlay(fragment.requireContext());
                        fragment.somaliPlayer.start();
                    } else {
                        AudioUtils.onPlayerMissing(fragment.requireContext(), fragment.downloadFab);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
