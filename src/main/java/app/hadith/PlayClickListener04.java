/*
 * Handles taps on Hadith04Fragment's controls: the mode given at construction picks downloading,
 * the Arabic player or the Somali player. The play paths read and change the fragment's public
 * player, icon and fab fields, so the fragment must have set them up before a tap. Starting one
 * language pauses the other first, and a tap on a playing player only pauses it.
 */
package app.hadith;

import android.view.View;

import com.velrito.arbaciin.R;

import audio.AudioUtils;

/**
 * Click handler for Hadith04Fragment. Mode 0 downloads, 1 toggles Arabic audio, and any other value
 * toggles translation audio.
 */
public final class PlayClickListener04 implements View.OnClickListener{

    public final int mode;
    /**
     * The fragment whose players, icons and fab are read on every click.
     */
    public final Hadith04Fragment hadithFragment04;

    public PlayClickListener04(Hadith04Fragment hadithFragment04, int mode){
        this.mode = mode;
        this.hadithFragment04 = hadithFragment04;
    }

    @Override
    public void onClick(View view) {
        // With default as the fallback, mode 2 and any unexpected value such as 5 both go to
        // somPlay.
        switch (mode) {
            case 0: downloadAudio(); break;
            case 1: arPlay(); break;
            default: somPlay();
        }
    }

    private void downloadAudio(){
        // The hadith number travels as the string "04" together with the fragment's context.
        AudioUtils.handleFabClick(hadithFragment04.requireContext(), "04");
    }

    private void arPlay() {
        // MediaPlayer throws IllegalStateException from isPlaying, pause or start in a wrong
        // state, such as after release. It is logged and the tap has no further effect.
        try {
            // A tap while Arabic is playing pauses it and restores the play icon, leaving the
            // Somali player alone.
            if (hadithFragment04.arabicPlayer != null && hadithFragment04.arabicPlayer.isPlaying())
            {
                hadithFragment04.arabicPlayer.pause();
                hadithFragment04.arabicIcon.setImageResource(R.drawable.ic_play);
            } else{
                // A null Arabic player is passed to AudioUtils.onPlayerMissing with arabicFab
                // instead of being started.
                if (hadithFragment04.arabicPlayer != null)
                {
                    // Pausing Somali first keeps the two languages from sounding together.
                    if (hadithFragment04.somaliPlayer != null && hadithFragment04.somaliPlayer.isPlaying()) {
                        hadithFragment04.somaliPlayer.pause();
                    }
                    // The icon flips to pause before AudioUtils.beforePlay and start run.
                    hadithFragment04.arabicIcon.setImageResource(R.drawable.ic_pause);
                    AudioUtils.beforePlay(hadithFragment04.requireContext());
                    hadithFragment04.arabicPlayer.start();
                } else
                    AudioUtils.onPlayerMissing(hadithFragment04.requireContext(), hadithFragment04.arabicFab);
            }
        } catch (IllegalStateException e) {e.printStackTrace();}
    }

    private void somPlay() {
        try {
            if (hadithFragment04.somaliPlayer != null && hadithFragment04.somaliPlayer.isPlaying())
            {
                hadithFragment04.somaliPlayer.pause();
                hadithFragment04.somaliIcon.setImageResource(R.drawable.ic_play);
            } else {
                // Mirrors arPlay. A missing Somali player is also reported through arabicFab, the
                // only fab field used here.
                if (hadithFragment04.somaliPlayer != null)
                {
                    if (hadithFragment04.arabicPlayer != null && hadithFragment04.arabicPlayer.isPlaying()) {
                        hadithFragment04.arabicPlayer.pause();
                    }
                    hadithFragment04.somaliIcon.setImageResource(R.drawable.ic_pause);
                    AudioUtils.beforePlay(hadithFragment04.requireContext());
                    hadithFragment04.somaliPlayer.start();
                }else
                    AudioUtils.onPlayerMissing(hadithFragment04.requireContext(), hadithFragment04.arabicFab);
            }
        } catch (IllegalStateException e) {e.printStackTrace();}

    }
}
