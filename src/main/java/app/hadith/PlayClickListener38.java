/*
 * Handles taps on Hadith38Fragment's controls: the constructor's mode chooses downloading, the
 * Arabic player or the Somali player. The play paths read and change the fragment's public
 * players, icons and fab, so the fragment must have filled them before a tap arrives. A tap on a
 * playing player pauses it. Otherwise it pauses the other language before starting.
 */
package app.hadith;

import android.view.View;

import com.velrito.arbaciin.R;

import audio.AudioUtils;

/**
 * Click handler for Hadith38Fragment. Mode 0 downloads, 1 toggles Arabic audio, and any other value
 * toggles translation audio.
 */
public final class PlayClickListener38 implements View.OnClickListener{

    public final int mode;
    /**
     * Source of the players, icons and fab used on each click.
     */
    public final Hadith38Fragment hadithFragment38;

    public PlayClickListener38(Hadith38Fragment hadithFragment38, int mode){
        this.mode = mode;
        this.hadithFragment38 = hadithFragment38;
    }

    @Override
    public void onClick(View view) {
        // Any mode other than 0 or 1, not only 2, reaches somPlay through default.
        switch (mode) {
            case 0: downloadAudio(); break;
            case 1: arPlay(); break;
            default: somPlay();
        }
    }

    private void downloadAudio(){
        // The hadith number goes as the string "38" along with the context.
        AudioUtils.handleFabClick(hadithFragment38.requireContext(), "38");
    }

    private void arPlay() {
        // An IllegalStateException from the player, for example after release, is logged and ends
        // the tap.
        try {
            // A playing Arabic player is only paused and its icon reset to play.
            if (hadithFragment38.arabicPlayer != null && hadithFragment38.arabicPlayer.isPlaying())
            {
                hadithFragment38.arabicPlayer.pause();
                hadithFragment38.arabicIcon.setImageResource(R.drawable.ic_play);
            } else{
                // When the Arabic player is null, AudioUtils.onPlayerMissing receives arabicFab
                // instead.
                if (hadithFragment38.arabicPlayer != null)
                {
                    // Somali is paused first so both languages never play through this path
                    // together.
                    if (hadithFragment38.somaliPlayer != null && hadithFragment38.somaliPlayer.isPlaying()) {
                        hadithFragment38.somaliPlayer.pause();
                    }
                    // The icon changes to pause before AudioUtils.beforePlay and start run.
                    hadithFragment38.arabicIcon.setImageResource(R.drawable.ic_pause);
                    AudioUtils.beforePlay(hadithFragment38.requireContext());
                    hadithFragment38.arabicPlayer.start();
                } else
                    AudioUtils.onPlayerMissing(hadithFragment38.requireContext(), hadithFragment38.arabicFab);
            }
        } catch (IllegalStateException e) {e.printStackTrace();}

    }

    private void somPlay() {

        try {
            if (hadithFragment38.somaliPlayer != null && hadithFragment38.somaliPlayer.isPlaying())
            {
                hadithFragment38.somaliPlayer.pause();
                hadithFragment38.somaliIcon.setImageResource(R.drawable.ic_play);
            } else{
                // Mirrors arPlay with the roles swapped. A null Somali player also reports through
                // arabicFab.
                if (hadithFragment38.somaliPlayer != null)
                {
                    if (hadithFragment38.arabicPlayer != null && hadithFragment38.arabicPlayer.isPlaying()) {
                        hadithFragment38.arabicPlayer.pause();
                    }
                    hadithFragment38.somaliIcon.setImageResource(R.drawable.ic_pause);
                    AudioUtils.beforePlay(hadithFragment38.requireContext());
                    hadithFragment38.somaliPlayer.start();
                }else
                    AudioUtils.onPlayerMissing(hadithFragment38.requireContext(), hadithFragment38.arabicFab);
            }
        } catch (IllegalStateException e) {e.printStackTrace();}
    }
}
