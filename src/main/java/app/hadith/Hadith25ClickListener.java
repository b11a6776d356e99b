/*
 * Reacts to taps on the hadith 25 screen by reading and driving the players and views held in
 * public fields of Hadith25Fragment; beyond those, it keeps only the fragment and the action fixed
 * at construction.
 */
package app.hadith;

import android.view.View;

import com.velrito.arbaciin.R;
import audio.AudioUtils;

/**
 * Click handler for the hadith 25 screen: action 0 downloads "25", action 1 toggles Arabic and
 * any other value toggles Somali.
 */
public final class Hadith25ClickListener implements View.OnClickListener {
    public final Hadith25Fragment fragment; public final int action;
    public Hadith25ClickListener(Hadith25Fragment fragment, int action) { this.fragment = fragment; this.action = action; }
    @Override public void onClick(View v) {
        switch (action) {
            case 0:
                // AudioUtils gets only the fragment's context and the number string.
                AudioUtils.handleFabClick(fragment.requireContext(), "25");
                break;
            case 1:
                // isPlaying, pause and start throw IllegalStateException when the player is in an
                // invalid state, for example after release; the catch prints it and the tap does
                // nothing more.
                try {
                    if (fragment.arPlayer != null && fragment.arPlayer.isPlaying()) {
                        fragment.arPlayer.pause();
                        fragment.arImage.setImageResource(R.drawable.ic_play);
                    } else if (fragment.arPlayer != null) {
                        // Starting arPlayer first pauses somPlayer if it is playing, so this tap
                        // does not leave both playing.
                        if (fragment.somPlayer != null && fragment.somPlayer.isPlaying()) {
                            fragment.somPlayer.pause();
                        }
                        fragment.arImage.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlay(fragment.requireContext());
                        fragment.arPlayer.start();
                    } else {
                        // With no arPlayer, the tap goes to AudioUtils along with arFab.
                        AudioUtils.onPlayerMissing(fragment.requireContext(), fragment.arFab);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    // Mirrors the arPlayer case with the players swapped; the missing-player path
                    // also passes arFab, the only button this listener uses.
                    if (fragment.somPlayer != null && fragment.somPlayer.isPlaying()) {
                        fragment.somPlayer.pause();
                        fragment.somImage.setImageResource(R.drawable.ic_play);
                    } else if (fragment.somPlayer != null) {
                        if (fragment.arPlayer != null && fragment.arPlayer.isPlaying()) {
                            fragment.arPlayer.pause();
                        }
                        fragment.somImage.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlay(fragment.requireContext());
                        fragment.somPlayer.start();
                    } else {
                        AudioUtils.onPlayerMissing(fragment.requireContext(), fragment.arFab);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
