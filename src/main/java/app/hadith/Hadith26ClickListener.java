/*
 * Routes taps from Hadith26Fragment's controls to AudioUtils and the owner's two MediaPlayers. The
 * players and views are read from the owner at tap time rather than kept here. Starting either
 * language first pauses the other if it is playing. The tapped language's image shows ic_pause
 * while it plays and ic_play once paused.
 */
package app.hadith;

import android.media.MediaPlayer;
import android.view.View;

import com.velrito.arbaciin.R;
import audio.AudioUtils;

/**
 * Click handler for Hadith26Fragment: mode 0 downloads hadith "26", mode 1 toggles the Arabic audio,
 * and any other mode toggles the Somali audio.
 */
public final class Hadith26ClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; it alone decides which branch onClick takes.
     */
    public final int mode;
    public final Hadith26Fragment owner;

    public Hadith26ClickListener(Hadith26Fragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // The string key "26" tells AudioUtils which hadith the tap is for.
                AudioUtils.handleFabClick(owner.requireContext(), "26");
                break;
            }

            case 1: {
                // toggles the Arabic audio and pauses the Somali one before starting
                try {
                    MediaPlayer arabicPlayer = owner.arPlayer;
                    if (arabicPlayer != null && arabicPlayer.isPlaying()) {
                        owner.arPlayer.pause();
                        owner.imgPlayerAr.setImageResource(R.drawable.ic_play);
                    } else if (owner.arPlayer != null) {
                        MediaPlayer somaliPlayer = owner.somPlayer;
                        if (somaliPlayer != null && somaliPlayer.isPlaying()) {
                            owner.somPlayer.pause();
                        }
                        // The image shows the action the next tap will perform, hence pause once
                        // playback starts.
                        owner.imgPlayerAr.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlay(owner.requireContext());
                        owner.arPlayer.start();
                    } else {
                        // Reached only when arPlayer is null; AudioUtils gets the context and the
                        // fab to handle the missing player.
                        AudioUtils.onPlayerMissing(owner.requireContext(), owner.fab);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
            }

            default: {
                // toggles the Somali audio and pauses the Arabic one before starting
                try {
                    MediaPlayer somaliPlayer = owner.somPlayer;
                    if (somaliPlayer != null && somaliPlayer.isPlaying()) {
                        owner.somPlayer.pause();
                        owner.imgPlayerSom.setImageResource(R.drawable.ic_play);
                    } else if (owner.somPlayer != null) {
                        MediaPlayer arabicPlayer = owner.arPlayer;
                        if (arabicPlayer != null && arabicPlayer.isPlaying()) {
                            owner.arPlayer.pause();
                        }
                        owner.imgPlayerSom.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlay(owner.requireContext());
                        owner.somPlayer.start();
                    } else {
                        // The Somali branch also passes fab, the only floating button the
                        // owner has.
                        AudioUtils.onPlayerMissing(owner.requireContext(), owner.fab);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }

        }

    }
}
