/*
 * Routes taps on the hadith 14 audio controls, one instance per control chosen by mode. Mode 0
 * passes "14" to AudioUtils.handleFabClick, mode 1 toggles arabicPlayer, and any other mode
 * toggles somaliPlayer. Starting one track first pauses the other, and both branches fall back to
 * AudioUtils.onPlayerMissing with arabicFab when their player is null.
 */
package app.hadith;

import android.view.View;

import com.velrito.arbaciin.R;

import audio.AudioUtils;

public final class PlayClickListener14 implements View.OnClickListener {

    /**
     * 0 selects the floating action button and 1 the Arabic icon; every other value runs the
     * Somali branch.
     */
    public final int mode;
    public final Hadith14Fragment fragment;

    public PlayClickListener14(Hadith14Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Hadith14Fragment f = fragment;
        switch (mode) {

        case 0: // Floating action button
        AudioUtils.handleFabClick(f.requireContext(), "14");
        break;

        case 1: // Arabic player
        try {
            // A playing track is paused and its icon reset to play; otherwise the other track is
            // paused and this one started.
            if (f.arabicPlayer != null && f.arabicPlayer.isPlaying()){
            f.arabicPlayer.pause();
            f.arabicPlayIcon.setImageResource(R.drawable.ic_play);
            }else if (f.arabicPlayer != null){
            if (f.somaliPlayer != null && f.somaliPlayer.isPlaying()) {
            f.somaliPlayer.pause();
            }
            // The icon shows pause before beforePlay and start() run.
            f.arabicPlayIcon.setImageResource(R.drawable.ic_pause);
            AudioUtils.beforePlay(f.requireContext());
            f.arabicPlayer.start();

            }else{
            AudioUtils.onPlayerMissing(f.requireContext(),f.arabicFab);
            }
        } catch (IllegalStateException e) {
            // IllegalStateException from a MediaPlayer call in a disallowed state is logged,
            // ending the tap.
            e.printStackTrace();
        }
            break;

        default: // Somali player
        try {
            if (f.somaliPlayer != null && f.somaliPlayer.isPlaying()){
            f.somaliPlayer.pause();
            f.somaliPlayIcon.setImageResource(R.drawable.ic_play);

            }else if (f.somaliPlayer != null){

            // Mirror of the Arabic branch, pausing the Arabic track first.
            if (f.arabicPlayer != null && f.arabicPlayer.isPlaying()) {
            f.arabicPlayer.pause();
             }
            f.somaliPlayIcon.setImageResource(R.drawable.ic_pause);
            AudioUtils.beforePlay(f.requireContext());
            f.somaliPlayer.start();

            }else{
            AudioUtils.onPlayerMissing(f.requireContext(),f.arabicFab);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
           }
            break;
        }
    }

}
