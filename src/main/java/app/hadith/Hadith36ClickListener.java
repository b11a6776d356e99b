/*
 * A play tap reads the fragment's arabicPlayer, somaliPlayer, play buttons and fab_ar directly. If
 * the chosen player is playing, the tap pauses it and restores the play icon. Otherwise, if that
 * player exists, it pauses the other player if needed, shows the pause icon, calls
 * AudioUtils.beforePlay and starts playback. A null player instead goes to
 * AudioUtils.onPlayerMissing. IllegalStateException from any player call is caught and logged, so
 * the tap never crashes the screen.
 */
package app.hadith;

import android.view.View;

import com.velrito.arbaciin.R;

import audio.AudioUtils;

/**
 * Click handler for one hadith screen; index picks the action: 0 downloads hadith "36" through
 * AudioUtils, 1 toggles the Arabic player, any other value toggles the Somali player.
 */
public final class Hadith36ClickListener implements View.OnClickListener {

    /**
     * Fixed at construction: 0 is the fab, 1 is Arabic, and anything else is Somali.
     */
    public final int index;
    public final Hadith36Fragment fragment;

    public Hadith36ClickListener(Hadith36Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0: {

                AudioUtils.handleFabClick(fragment.requireContext(),"36");
                break;
            }
            case 1: {
                try {
                    // isPlaying on a released player throws IllegalStateException; the catch at
                    // the end of this case takes it.
                    if (fragment.arabicPlayer != null && fragment.arabicPlayer.isPlaying()) {
                        fragment.arabicPlayer.pause();
                        fragment.arabicPlayButton.setImageResource(R.drawable.ic_play);
                    } else {
                        if (fragment.arabicPlayer != null) {
                            // Stopping the Somali track first keeps both tracks from playing at
                            // once.
                            if (fragment.somaliPlayer != null && fragment.somaliPlayer.isPlaying()) {
                                fragment.somaliPlayer.pause();
                            }
                            // The icon shows pause before start runs, so it reads pause even if
                            // start then throws.
                            fragment.arabicPlayButton.setImageResource(R.drawable.ic_pause);
                            AudioUtils.beforePlay(fragment.requireContext());
                            fragment.arabicPlayer.start();
                        } else {
                            // With no Arabic player the tap asks for the download instead of playback.
                            AudioUtils.onPlayerMissing(fragment.requireContext(), fragment.fab_ar);
                        }
                    }
                } catch (IllegalStateException e2) {
                    // Only a stack trace is logged, and the icon keeps whatever state was set
                    // before the failure.
                    e2.printStackTrace();
                }
                break;
            }
            default: {
                try {
                    // The Somali branch mirrors the Arabic one with the two players and buttons
                    // swapped.
                    if (fragment.somaliPlayer != null && fragment.somaliPlayer.isPlaying()) {
                        fragment.somaliPlayer.pause();
                        fragment.somaliPlayButton.setImageResource(R.drawable.ic_play);
                    } else {
                        if (fragment.somaliPlayer != null) {
                            // This pauses the Arabic track so only the Somali one plays.
                            if (fragment.arabicPlayer != null && fragment.arabicPlayer.isPlaying()) {
                                fragment.arabicPlayer.pause();
                            }
                            fragment.somaliPlayButton.setImageResource(R.drawable.ic_pause);
                            AudioUtils.beforePlay(fragment.requireContext());
                            fragment.somaliPlayer.start();
                        } else {
                            // The Somali branch also passes fab_ar to the download call, the
                            // same view as the Arabic branch.
                            AudioUtils.onPlayerMissing(fragment.requireContext(), fragment.fab_ar);
                        }
                    }
                } catch (IllegalStateException e2) {
                    // As in the Arabic branch, a player-state error only logs.
                    e2.printStackTrace();
                }
                break;
            }
        }
    }
}
