/*
 * Handles taps for the hadith 03 screen. Mode 0 hands the tap to AudioUtils.handleFabClick with
 * the key "03"; modes 1 and 2 toggle the fragment's Arabic or Somali player. A toggle pauses a
 * playing player and shows the play icon; otherwise it pauses the other player if it is running,
 * shows the pause icon, calls AudioUtils.beforePlay and starts. Starting one player through here
 * therefore stops the other, and a null player goes to AudioUtils.onPlayerMissing.
 */
package app.hadith;

import android.media.MediaPlayer;
import android.view.View;

import com.velrito.arbaciin.R;
import audio.AudioUtils;

public final class Hadith03ClickListener implements View.OnClickListener {

    public final HadithFragment03 fragment;
    public final int mode;

    public Hadith03ClickListener(HadithFragment03 fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    // Mode 0 is the fab, 1 toggles the Arabic player, any other mode the Somali player
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                AudioUtils.handleFabClick(fragment.requireContext(), "03");
                break;
            case 1:
                try {
                    MediaPlayer arPlayer = fragment.arPlayer;
                    if (arPlayer != null && arPlayer.isPlaying()) {
                        fragment.arPlayer.pause();
                        fragment.arImage.setImageResource(R.drawable.ic_play);
                    } else if (fragment.arPlayer != null) {
                        MediaPlayer somPlayer = fragment.somPlayer;
                        if (somPlayer != null && somPlayer.isPlaying()) {
                            // Only the other player's sound is paused; its icon is left as it was.
                            fragment.somPlayer.pause();
                        }
                        fragment.arImage.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlay(fragment.requireContext());
                        fragment.arPlayer.start();
                    } else {
                        // The fab is passed here, not the image that was tapped.
                        AudioUtils.onPlayerMissing(fragment.requireContext(), fragment.arFab);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    MediaPlayer somPlayer = fragment.somPlayer;
                    if (somPlayer != null && somPlayer.isPlaying()) {
                        fragment.somPlayer.pause();
                        fragment.somImage.setImageResource(R.drawable.ic_play);
                    } else if (fragment.somPlayer != null) {
                        MediaPlayer arPlayer = fragment.arPlayer;
                        if (arPlayer != null && arPlayer.isPlaying()) {
                            fragment.arPlayer.pause();
                        }
                        fragment.somImage.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlay(fragment.requireContext());
                        fragment.somPlayer.start();
                    } else {
                        // As in the Arabic branch, the fab is what is passed on when the Somali
                        // player is null.
                        AudioUtils.onPlayerMissing(fragment.requireContext(), fragment.arFab);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
