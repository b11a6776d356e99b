/*
 * Routes taps on the hadith 39 audio controls, one instance per control chosen by mode. Mode 0
 * passes "39" to AudioUtils.handleFabClick, mode 1 toggles arPlayer, and any other mode toggles
 * somPlayer. Starting one track first pauses the other, and a null player sends the tap to
 * AudioUtils.onPlayerMissing with arFab.
 */
package app.hadith;

import android.view.View;

import com.velrito.arbaciin.R;

import audio.AudioUtils;

public final class PlayClickListener39 implements View.OnClickListener {

    /**
     * 0 selects the floating action button and 1 the Arabic icon; every other value runs the
     * Somali branch.
     */
    public final int mode;
    public final Hadith39Fragment fragment;

    public PlayClickListener39(Hadith39Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Hadith39Fragment f = fragment;
        switch (mode) {

        case 0: // Floating action button
        AudioUtils.handleFabClick(f.requireContext(), "39");
        break;

        case 1: // Arabic player
        try {
            // A playing track is paused and its icon reset to play; otherwise the other track is
            // paused and this one started.
            if (f.arPlayer != null && f.arPlayer.isPlaying()){
            f.arPlayer.pause();
            f.arPlayButton.setImageResource(R.drawable.ic_play);
            }else if (f.arPlayer != null){
            if (f.somPlayer != null && f.somPlayer.isPlaying()) {
            f.somPlayer.pause();
            }
            // The icon shows pause before beforePlay and start() run.
            f.arPlayButton.setImageResource(R.drawable.ic_pause);
            AudioUtils.beforePlay(f.requireContext());
            f.arPlayer.start();

            }else{
            AudioUtils.onPlayerMissing(f.requireContext(),f.arFab);
            }
        } catch (IllegalStateException e) {
            // IllegalStateException from a MediaPlayer call in a disallowed state is logged,
            // ending the tap.
            e.printStackTrace();
        }
            break;

        default: // Somali player
        try {
            if (f.somPlayer != null && f.somPlayer.isPlaying()){
            f.somPlayer.pause();
            f.somPlayButton.setImageResource(R.drawable.ic_play);

            }else if (f.somPlayer != null){

            // Mirror of the Arabic branch, pausing the Arabic track first.
            if (f.arPlayer != null && f.arPlayer.isPlaying()) {
            f.arPlayer.pause();
             }
            f.somPlayButton.setImageResource(R.drawable.ic_pause);
            AudioUtils.beforePlay(f.requireContext());
            f.somPlayer.start();

            }else{
            AudioUtils.onPlayerMissing(f.requireContext(),f.arFab);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
           }
            break;
        }
    }
}
