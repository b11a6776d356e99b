/*
 * Turns clicks on the hadith 41 page's controls into playback actions, chosen by kind. Kind 0
 * passes the page number "41" to AudioUtils.handleFabClick, 1 toggles arabicPlayer, and every
 * other value toggles somaliPlayer. The players, play icons and downloadFab are read from the
 * public fields of the Hadith41Fragment given to the constructor, so they must exist before the
 * first click. Whichever language is started, the other one is paused first if it is playing.
 */
package app.hadith;

import android.view.View;

import audio.AudioUtils;

public final class Hadith41PlayerListener implements View.OnClickListener {
    public final int kind; // 0: fab, 1: Arabic, 2: Somali
    public final Hadith41Fragment fragment;

    public Hadith41PlayerListener(Hadith41Fragment f, int kind) {
        this.fragment = f;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Hadith41Fragment f = fragment;
        // Only 0 and 1 are matched, so the Somali button's kind 2, like any unknown value, runs
        // the default branch.
        switch (kind) {
            case 0:
                AudioUtils.handleFabClick(f.requireContext(), "41");
                break;

            case 1:
                // Arabic
                try {
                    // A click on a playing Arabic track pauses it and restores the play icon. A
                    // click on a stopped one pauses Somali if it is playing, swaps in the pause
                    // icon and calls AudioUtils.beforePlay before starting.
                    if (f.arabicPlayer != null && f.arabicPlayer.isPlaying()) {
                        f.arabicPlayer.pause();
                        f.arabicPlayIcon.setImageResource(com.velrito.arbaciin.R.drawable.ic_play);
                    } else {
                        if (f.arabicPlayer != null) {
                            if (f.somaliPlayer != null && f.somaliPlayer.isPlaying()) {
                                f.somaliPlayer.pause();
                            }
                            f.arabicPlayIcon.setImageResource(com.velrito.arbaciin.R.drawable.ic_pause);
                            AudioUtils.beforePlay(f.requireContext());
                            f.arabicPlayer.start();
                        } else {
                            // The Somali branch also passes downloadFab, the page's only
                            // floating button.
                            AudioUtils.onPlayerMissing(f.requireContext(), f.downloadFab);
                        }
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;

            default:
                // Somali
                try {
                    // Same toggle for Somali: pause and show play when it is playing, otherwise
                    // pause Arabic if needed, show pause, run beforePlay and start.
                    if (f.somaliPlayer != null && f.somaliPlayer.isPlaying()) {
                        f.somaliPlayer.pause();
                        f.somaliPlayIcon.setImageResource(com.velrito.arbaciin.R.drawable.ic_play);
                    } else {
                        if (f.somaliPlayer != null) {
                            if (f.arabicPlayer != null && f.arabicPlayer.isPlaying()) {
                                f.arabicPlayer.pause();
                            }
                            f.somaliPlayIcon.setImageResource(com.velrito.arbaciin.R.drawable.ic_pause);
                            AudioUtils.beforePlay(f.requireContext());
                            f.somaliPlayer.start();
                        } else {
                            AudioUtils.onPlayerMissing(f.requireContext(), f.downloadFab);
                        }
                    }
                } catch (IllegalStateException e2) {
                    e2.printStackTrace();
                }
                break;
        }
    }
}
