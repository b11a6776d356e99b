/*
 * Dispatches taps on the controls of the page keyed "27" by a fixed index. Index 0 sends the
 * download button tap to AudioUtils.handleFabClick. Index 1 and any other value play or pause the
 * Arabic and Somali players respectively. Before a player starts, the other one is paused if
 * running, and beforePlay is called. A missing player is reported through
 * AudioUtils.onPlayerMissing with the download button. The tapped icon is set to ic_pause when
 * starting and to ic_play when pausing.
 */
package app.hadith;

import android.media.MediaPlayer;
import android.view.View;

import com.velrito.arbaciin.R;

import audio.AudioUtils;

public final class Hadith27ClickListener implements View.OnClickListener {
    public final Hadith27Fragment fragment;
    public final int index;

    public Hadith27ClickListener(Hadith27Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (index) {

            case 0:
                AudioUtils.handleFabClick(fragment.requireContext(), "27");
                break;
            case 1:
                try {
                    MediaPlayer arabicPlayer = fragment.arabicPlayer;
                    // A playing player is paused. A prepared but stopped one is started below, and
                    // a null one is reported as missing.
                    if (arabicPlayer != null && arabicPlayer.isPlaying()) {
                        fragment.arabicPlayer.pause();
                        fragment.arabicPlayButton.setImageResource(R.drawable.ic_play);
                    } else if (fragment.arabicPlayer != null) {
                        // Pausing the Somali player first keeps the two recordings from
                        // overlapping; only the Arabic icon is updated.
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
                // Same sequence as the Arabic case, with the roles of the two players reversed.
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
