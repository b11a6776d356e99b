/*
 * Handles taps on one page's controls and picks the action by the index given at construction.
 * Index 0 passes the download button tap to AudioUtils with the page key "10", index 1 toggles the
 * Arabic player, and any other value toggles the Somali player. Starting one player first pauses
 * the other if it is playing, so a start from here never leaves both running. The tapped icon
 * shows ic_pause after a start and ic_play after a pause. A null player goes to
 * AudioUtils.onPlayerMissing together with the download button.
 */
package app.hadith;

import android.media.MediaPlayer;
import android.view.View;

import com.velrito.arbaciin.R;

import audio.AudioUtils;

public final class Hadith10ClickListener implements View.OnClickListener {
    public final Hadith10Fragment fragment;
    public final int index;

    public Hadith10ClickListener(Hadith10Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The fragment passes 2 for the Somali icon, and that value lands in default.
        switch (index) {

            case 0:

                AudioUtils.handleFabClick(fragment.requireContext(), "10");
                break;
            case 1:
                try {
                    MediaPlayer arabicPlayer = fragment.arabicPlayer;
                    if (arabicPlayer != null && arabicPlayer.isPlaying()) {
                        fragment.arabicPlayer.pause();
                        fragment.arabicPlayButton.setImageResource(R.drawable.ic_play);
                    } else if (fragment.arabicPlayer != null) {
                        // The Somali player is paused before the Arabic one starts; its own icon
                        // is not changed here.
                        MediaPlayer somaliPlayer = fragment.somaliPlayer;
                        if (somaliPlayer != null && somaliPlayer.isPlaying()) {
                            fragment.somaliPlayer.pause();
                        }
                        fragment.arabicPlayButton.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlay(fragment.requireContext());
                        fragment.arabicPlayer.start();
                    } else {
                        AudioUtils.onPlayerMissing(fragment.requireContext(), fragment.downloadFab);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
            default:
                // This is the Arabic branch with the two players and the two icons swapped.
                try {
                    MediaPlayer somaliPlayer = fragment.somaliPlayer;
                    if (somaliPlayer != null && somaliPlayer.isPlaying()) {
                        fragment.somaliPlayer.pause();
                        fragment.somaliPlayButton.setImageResource(R.drawable.ic_play);
                    } else if (fragment.somaliPlayer != null) {
                        MediaPlayer arabicPlayer = fragment.arabicPlayer;
                        if (arabicPlayer != null && arabicPlayer.isPlaying()) {
                            fragment.arabicPlayer.pause();
                        }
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
