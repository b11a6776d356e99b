/*
 * Handles taps on Hadith21Fragment's controls: the mode fixed at construction picks downloading,
 * the Arabic player or the Somali player. Both play paths work on the fragment's public player,
 * icon and fab fields, so the fragment must set them before any tap. A tap pauses a playing
 * player. Otherwise it pauses the other language and starts the chosen one.
 */
package app.hadith;

import android.view.View;

import com.velrito.arbaciin.R;

import audio.AudioUtils;

/**
 * Click handler for Hadith21Fragment. Mode 0 downloads, 1 toggles Arabic audio, and any other value
 * toggles translation audio.
 */
public final class PlayClickListener21 implements View.OnClickListener{

    public final int mode;
    /**
     * The fragment read on every click for its players, icons and fab.
     */
    public final Hadith21Fragment hadithFragment21;

    public PlayClickListener21(Hadith21Fragment hadithFragment21, int mode){
        this.mode = mode;
        this.hadithFragment21 = hadithFragment21;
    }

    @Override
    public void onClick(View view) {
        // mode 2 and any value other than 0 or 1 reach somPlay through default.
        switch (mode) {
            case 0: downloadAudio(); break;
            case 1: arPlay(); break;
            default: somPlay();
        }
    }

    private void downloadAudio(){
        // Passes the hadith number as the string "21" with the fragment's context.
        AudioUtils.handleFabClick(hadithFragment21.requireContext(), "21");
    }

    private void arPlay() {
        // IllegalStateException from isPlaying, pause or start, for example on a released player,
        // is caught and logged, so the tap just has no effect.
        try {
            // When Arabic is already playing, the tap only pauses it and shows the play icon.
            if (hadithFragment21.arabicPlayer != null && hadithFragment21.arabicPlayer.isPlaying())
            {
                hadithFragment21.arabicPlayer.pause();
                hadithFragment21.arabicIcon.setImageResource(R.drawable.ic_play);
            } else{
                // A null Arabic player goes to AudioUtils.onPlayerMissing with arabicFab rather
                // than being started.
                if (hadithFragment21.arabicPlayer != null)
                {
                    // The Somali player is paused before Arabic starts, so the two don't overlap.
                    if (hadithFragment21.somaliPlayer != null && hadithFragment21.somaliPlayer.isPlaying()) {
                        hadithFragment21.somaliPlayer.pause();
                    }
                    // The pause icon is set before AudioUtils.beforePlay and start.
                    hadithFragment21.arabicIcon.setImageResource(R.drawable.ic_pause);
                    AudioUtils.beforePlay(hadithFragment21.requireContext());
                    hadithFragment21.arabicPlayer.start();
                } else
                    AudioUtils.onPlayerMissing(hadithFragment21.requireContext(), hadithFragment21.arabicFab);
            }
        } catch (IllegalStateException e) {e.printStackTrace();}
    }

    private void somPlay() {
        try {
            if (hadithFragment21.somaliPlayer != null && hadithFragment21.somaliPlayer.isPlaying())
            {
                hadithFragment21.somaliPlayer.pause();
                hadithFragment21.somaliIcon.setImageResource(R.drawable.ic_play);
            } else{
                // Same flow as arPlay with the players swapped. A missing Somali player is still
                // reported through arabicFab.
                if (hadithFragment21.somaliPlayer != null)
                {
                    if (hadithFragment21.arabicPlayer != null && hadithFragment21.arabicPlayer.isPlaying()) {
                        hadithFragment21.arabicPlayer.pause();
                    }
                    hadithFragment21.somaliIcon.setImageResource(R.drawable.ic_pause);
                    AudioUtils.beforePlay(hadithFragment21.requireContext());
                    hadithFragment21.somaliPlayer.start();
                }else
                    AudioUtils.onPlayerMissing(hadithFragment21.requireContext(), hadithFragment21.arabicFab);
            }
        } catch (IllegalStateException e) {e.printStackTrace();}
    }
}
