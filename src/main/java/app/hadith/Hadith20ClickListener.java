/*
 * Routes taps on the hadith 20 screen by mode. Mode 0 calls AudioUtils.handleFabClick with "20";
 * mode 1 and any other mode toggle the fragment's Arabic player or its Somali player. A playing
 * player is paused and its image set to the play icon. A stopped one first pauses its partner if
 * that is running, then gets the pause icon, AudioUtils.beforePlay and start, so a start from here
 * never leaves both players sounding. A missing player goes to AudioUtils.onPlayerMissing.
 */
package app.hadith;

import android.media.MediaPlayer;
import android.view.View;

import com.velrito.arbaciin.R;
import audio.AudioUtils;

public final class Hadith20ClickListener implements View.OnClickListener {

    public final HadithAudioFragment20 fragment;
    public final int mode;

    public Hadith20ClickListener(HadithAudioFragment20 fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    // Mode 0 is the fab, 1 toggles the Arabic player, any other mode the Somali player
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                AudioUtils.handleFabClick(fragment.requireContext(), "20");
                break;
            case 1:
                try {
                    // The local copy serves only the first check; the later calls read the
                    // fragment field again.
                    MediaPlayer arPlayer = fragment.mediaPlayer;
                    if (arPlayer != null && arPlayer.isPlaying()) {
                        fragment.mediaPlayer.pause();
                        fragment.img_ar.setImageResource(R.drawable.ic_play);
                    } else if (fragment.mediaPlayer != null) {
                        MediaPlayer somPlayer = fragment.mediaPlayerSom;
                        if (somPlayer != null && somPlayer.isPlaying()) {
                            // The Somali image keeps whatever icon it showed; only its sound
                            // stops.
                            fragment.mediaPlayerSom.pause();
                        }
                        fragment.img_ar.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlay(fragment.requireContext());
                        fragment.mediaPlayer.start();
                    } else {
                        // The fab, not the tapped image, is what onPlayerMissing receives.
                        AudioUtils.onPlayerMissing(fragment.requireContext(), fragment.fab_ar);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    MediaPlayer somPlayer = fragment.mediaPlayerSom;
                    if (somPlayer != null && somPlayer.isPlaying()) {
                        fragment.mediaPlayerSom.pause();
                        fragment.img_som.setImageResource(R.drawable.ic_play);
                    } else if (fragment.mediaPlayerSom != null) {
                        MediaPlayer arPlayer = fragment.mediaPlayer;
                        if (arPlayer != null && arPlayer.isPlaying()) {
                            fragment.mediaPlayer.pause();
                        }
                        fragment.img_som.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlay(fragment.requireContext());
                        fragment.mediaPlayerSom.start();
                    } else {
                        AudioUtils.onPlayerMissing(fragment.requireContext(), fragment.fab_ar);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
