/*
 * Handles taps for HadithPlayerFragment42 by toggling its arabicPlayer or somaliPlayer and
 * switching the matching button image between play and pause; the fragment and the action are
 * fixed when the listener is made.
 */
package app.hadith;

import android.view.View;

import com.velrito.arbaciin.R;
import audio.AudioUtils;

/**
 * Click handler for the hadith 42 screen: action 0 downloads "42", action 1 toggles Arabic and
 * any other value toggles Somali.
 */
public final class Hadith42ClickListener implements View.OnClickListener {
    public final HadithPlayerFragment42 fragment; public final int action;
    public Hadith42ClickListener(HadithPlayerFragment42 fragment, int action) { this.fragment = fragment; this.action = action; }
    @Override public void onClick(View v) {
        switch (action) {
            case 0:
                // The fragment's context and the text "42" are all that AudioUtils receives here.
                AudioUtils.handleFabClick(fragment.requireContext(), "42");
                break;
            case 1:
                // MediaPlayer throws IllegalStateException when called in an invalid state, such
                // as after release; it is printed and the tap ends.
                try {
                    // A playing player is paused, keeping its position, and its button image goes
                    // back to play.
                    if (fragment.arabicPlayer != null && fragment.arabicPlayer.isPlaying()) {
                        fragment.arabicPlayer.pause();
                        fragment.arabicPlayButton.setImageResource(R.drawable.ic_play);
                    } else if (fragment.arabicPlayer != null) {
                        // somaliPlayer is paused first, so only arabicPlayer is playing after this
                        // tap.
                        if (fragment.somaliPlayer != null && fragment.somaliPlayer.isPlaying()) {
                            fragment.somaliPlayer.pause();
                        }
                        fragment.arabicPlayButton.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlay(fragment.requireContext());
                        fragment.arabicPlayer.start();
                    } else {
                        // With no arabicPlayer, the tap goes to AudioUtils with arabicFab.
                        AudioUtils.onPlayerMissing(fragment.requireContext(), fragment.arabicFab);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    // Same toggle for somaliPlayer; starting it pauses arabicPlayer, and a missing
                    // somaliPlayer also hands arabicFab to AudioUtils.
                    if (fragment.somaliPlayer != null && fragment.somaliPlayer.isPlaying()) {
                        fragment.somaliPlayer.pause();
                        fragment.somaliPlayButton.setImageResource(R.drawable.ic_play);
                    } else if (fragment.somaliPlayer != null) {
                        if (fragment.arabicPlayer != null && fragment.arabicPlayer.isPlaying()) {
                            fragment.arabicPlayer.pause();
                        }
                        fragment.somaliPlayButton.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlay(fragment.requireContext());
                        fragment.somaliPlayer.start();
                    } else {
                        AudioUtils.onPlayerMissing(fragment.requireContext(), fragment.arabicFab);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
