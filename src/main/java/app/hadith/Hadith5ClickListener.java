/*
 * Routes taps on the hadith 5 audio controls, with one instance per control selected by mode. Mode
 * 0 passes the zero-padded id "05" to AudioUtils.handleFabClick. Mode 1 toggles mediaPlayerAr, and
 * every other mode toggles mediaPlayerSom. Starting either track first pauses the other.
 */
package app.hadith;

import android.view.View;

import com.velrito.arbaciin.R;

import audio.AudioUtils;

public final class Hadith5ClickListener implements View.OnClickListener {

    /**
     * 0 selects the floating action button and 1 the Arabic icon; every other value falls to the
     * Somali branch.
     */
    public final int mode;
    public final Hadith5Fragment fragment;

    public Hadith5ClickListener(Hadith5Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

        @Override
        public final void onClick(View v) {
            Hadith5Fragment f = fragment;

            switch (mode) {

            case 0: // Floating action button
            AudioUtils.handleFabClick(f.requireContext(), "05");
            break;

            case 1: // Arabic player
            try {
                // Tapping while the track plays pauses it and restores the play icon.
                if (f.mediaPlayerAr != null && f.mediaPlayerAr.isPlaying()){
                f.mediaPlayerAr.pause();
                f.img_player_ar.setImageResource(R.drawable.ic_play);
                }else if (f.mediaPlayerAr != null){
                // The Somali track is paused before the Arabic one starts, so the two never
                // overlap from these taps.
                if (f.mediaPlayerSom != null && f.mediaPlayerSom.isPlaying()) {
                f.mediaPlayerSom.pause();
                }
                // The icon becomes pause before beforePlay and start() run.
                f.img_player_ar.setImageResource(R.drawable.ic_pause);
                AudioUtils.beforePlay(f.requireContext());
                f.mediaPlayerAr.start();
                }else{
                // With no Arabic player object, the tap is handed to AudioUtils.onPlayerMissing
                // along with the download button.
                AudioUtils.onPlayerMissing(f.requireContext(), f.downloadFab);
                }
            } catch (IllegalStateException e) {
                // IllegalStateException from a MediaPlayer call in a disallowed state is only
                // logged, so the tap does nothing further.
                e.printStackTrace();
            }
                break;

            default: // Somali player
            try {
                if (f.mediaPlayerSom != null && f.mediaPlayerSom.isPlaying()){
                f.mediaPlayerSom.pause();
                f.img_player_som.setImageResource(R.drawable.ic_play);

                }else if (f.mediaPlayerSom != null){

                // Mirror of the Arabic branch: the Arabic track is paused first.
                if (f.mediaPlayerAr != null && f.mediaPlayerAr.isPlaying()) {
                f.mediaPlayerAr.pause();
                 }
                f.img_player_som.setImageResource(R.drawable.ic_pause);
                AudioUtils.beforePlay(f.requireContext());
                f.mediaPlayerSom.start();
                }else{
                // The missing-player path gets downloadFab here as well, not a Somali view.
                AudioUtils.onPlayerMissing(f.requireContext(), f.downloadFab);
               }
            } catch (IllegalStateException e) {
                e.printStackTrace();
               }
                break;
            }
    }
}
