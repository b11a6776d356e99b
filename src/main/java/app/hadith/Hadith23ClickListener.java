/*
 * Handles the three buttons of one hadith page, chosen by buttonIndex. Index 0 hands the hadith
 * number to AudioUtils for the download button. Index 1 and every other value toggle the ar or som
 * track.
 */
package app.hadith;

import android.media.MediaPlayer;
import android.view.View;

import com.velrito.arbaciin.R;

public final class Hadith23ClickListener implements View.OnClickListener {
    public final int buttonIndex; public final Hadith23Fragment fragment;
    public Hadith23ClickListener(Hadith23Fragment fragment, int buttonIndex) { this.buttonIndex = buttonIndex; this.fragment = fragment; }
    public final void onClick(View v) {
        switch (buttonIndex) {
            // The hadith number is passed as the string "23".
            case 0: { audio.AudioUtils.handleFabClick(fragment.requireContext(), "23"); break; }
            case 1: {
                try {
                    // Pause when playing and show the play icon; otherwise pause the other track
                    // first so only one plays, show the pause icon, call beforePlay, then start. A
                    // null player goes to onPlayerMissing with the download button.
                    MediaPlayer arabicPlayer = fragment.arabicPlayer; if (arabicPlayer != null && arabicPlayer.isPlaying()) { arabicPlayer.pause(); fragment.arabicPlayButton.setImageResource(R.drawable.ic_play); }
                    else if (arabicPlayer != null) { MediaPlayer somaliPlayer = fragment.somaliPlayer; if (somaliPlayer != null && somaliPlayer.isPlaying()) somaliPlayer.pause(); fragment.arabicPlayButton.setImageResource(R.drawable.ic_pause); audio.AudioUtils.beforePlay(fragment.requireContext()); arabicPlayer.start(); }
                    else audio.AudioUtils.onPlayerMissing(fragment.requireContext(), fragment.downloadFab);
                } catch (IllegalStateException ex) { ex.printStackTrace(); }
                // An IllegalStateException from a player in an invalid state is only logged, and
                // the click is ignored.
                break;
            }
            // Every index other than 0 and 1 lands here, with the roles of the two players
            // swapped.
            default: {
                try {
                    MediaPlayer somaliPlayer = fragment.somaliPlayer; if (somaliPlayer != null && somaliPlayer.isPlaying()) { somaliPlayer.pause(); fragment.somaliPlayButton.setImageResource(R.drawable.ic_play); }
                    else if (somaliPlayer != null) { MediaPlayer arabicPlayer = fragment.arabicPlayer; if (arabicPlayer != null && arabicPlayer.isPlaying()) arabicPlayer.pause(); fragment.somaliPlayButton.setImageResource(R.drawable.ic_pause); audio.AudioUtils.beforePlay(fragment.requireContext()); somaliPlayer.start(); }
                    else audio.AudioUtils.onPlayerMissing(fragment.requireContext(), fragment.downloadFab);
                } catch (IllegalStateException ex) { ex.printStackTrace(); }
            }
        }
    }
}
