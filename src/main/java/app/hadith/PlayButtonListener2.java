package app.hadith;

import android.media.MediaPlayer;
import android.view.View;

import com.velrito.arbaciin.R;
import util.AudioUtils;

/**
 * Click handler for Hadith26Fragment: mode 0 opens hadith "26", mode 1 toggles the Arabic audio,
 * and any other mode toggles the Somali audio.
 */
public final class PlayButtonListener2 implements View.OnClickListener {
    public final int mode;
    public final Hadith26Fragment owner;

    public PlayButtonListener2(Hadith26Fragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        Hadith26Fragment owner = this.owner;

        switch (mode) {
            case 0: {
                int startIndex = Hadith26Fragment.START_INDEX;
                AudioUtils.openHadith(owner.I(), "26");
                break;
            }

            case 1: {
                int startIndex = Hadith26Fragment.START_INDEX;
                // toggles the Arabic audio and pauses the Somali one before starting
                try {
                    MediaPlayer arabicPlayer = owner.arabicPlayer;
                    if (arabicPlayer != null && arabicPlayer.isPlaying()) {
                        // A playing player is paused and its button goes back to the play icon.
                        owner.arabicPlayer.pause();
                        owner.arabicPlayButton.setImageResource(R.drawable.ic_play);
                    } else if (owner.arabicPlayer != null) {
                        MediaPlayer somaliPlayer = owner.somaliPlayer;
                        // Pausing the other player first means the two tracks never play together.
                        if (somaliPlayer != null && somaliPlayer.isPlaying()) {
                            owner.somaliPlayer.pause();
                        }
                        owner.arabicPlayButton.setImageResource(R.drawable.ic_pause);
                        // Runs before start each time playback begins.
                        AudioUtils.beforePlayback(owner.I());
                        owner.arabicPlayer.start();
                    } else {
                        // With no Arabic player loaded, the click is handed to AudioUtils together
                        // with the floating button.
                        AudioUtils.onPlayerUnavailable(owner.I(), owner.arabicFab);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
            }

            default: {
                int startIndex = Hadith26Fragment.START_INDEX;
                // toggles the Somali audio and pauses the Arabic one before starting
                try {
                    MediaPlayer somaliPlayer = owner.somaliPlayer;
                    if (somaliPlayer != null && somaliPlayer.isPlaying()) {
                        owner.somaliPlayer.pause();
                        owner.somaliPlayButton.setImageResource(R.drawable.ic_play);
                    } else if (owner.somaliPlayer != null) {
                        MediaPlayer arabicPlayer = owner.arabicPlayer;
                        if (arabicPlayer != null && arabicPlayer.isPlaying()) {
                            // Pausing the other player first means the two tracks never play
                            // together.
                            owner.arabicPlayer.pause();
                        }
                        owner.somaliPlayButton.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlayback(owner.I());
                        owner.somaliPlayer.start();
                    } else {
                        // The Somali branch also passes arabicFab, the only floating button the
                        // owner has.
                        AudioUtils.onPlayerUnavailable(owner.I(), owner.arabicFab);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }

        }

    }
}
