/*
 * A tap on the fab passes "19" to AudioUtils.handleFabClick. A play tap reads the fragment's
 * arPlayer, somPlayer, arIcon, somIcon and arFab fields. If the chosen player is playing, the tap
 * pauses it and shows the play icon. Otherwise it pauses the other player if that one is playing,
 * shows the pause icon, calls AudioUtils.beforePlay and starts the chosen player. Only one of the
 * two tracks sounds at a time.
 */
package app.hadith;

import android.view.View;

import com.velrito.arbaciin.R;

import audio.AudioUtils;

/**
 * Click handler for the shared HadithFragment used for hadith "19"; index 0 downloads its audio, 1
 * toggles the Arabic player, anything else toggles the Somali player.
 */
public final class Hadith19ClickListener implements View.OnClickListener {

    /**
     * 0 is the fab, 1 the Arabic player, and every other value the Somali player.
     */
    public final int index;
    public final HadithFragment fragment;

    public Hadith19ClickListener(HadithFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0: {
                AudioUtils.handleFabClick(fragment.requireContext(),"19");
                break;
            }
            case 1: {
                try {
                    // If the player is released, isPlaying throws IllegalStateException, which is
                    // caught below.
                    if (fragment.arPlayer != null && fragment.arPlayer.isPlaying()) {
                        fragment.arPlayer.pause();
                        fragment.arIcon.setImageResource(R.drawable.ic_play);
                    } else {
                        if (fragment.arPlayer != null) {
                            // This stops the Somali track first, so starting Arabic never overlaps
                            // it.
                            if (fragment.somPlayer != null && fragment.somPlayer.isPlaying()) {
                                fragment.somPlayer.pause();
                            }
                            fragment.arIcon.setImageResource(R.drawable.ic_pause);
                            // Called after the icon change and right before start.
                            AudioUtils.beforePlay(fragment.requireContext());
                            fragment.arPlayer.start();
                        } else {
                            // A null player means no audio is available, so the tap tells the
                            // user to download it instead.
                            AudioUtils.onPlayerMissing(fragment.requireContext(), fragment.arFab);
                        }
                    }
                } catch (IllegalStateException e2) {
                    // Any player-state error ends the tap with only a logged trace.
                    e2.printStackTrace();
                }
                break;
            }
            default: {
                try {
                    if (fragment.somPlayer != null && fragment.somPlayer.isPlaying()) {
                        fragment.somPlayer.pause();
                        fragment.somIcon.setImageResource(R.drawable.ic_play);
                    } else {
                        if (fragment.somPlayer != null) {
                            // Pauses the Arabic track first so the two never play together.
                            if (fragment.arPlayer != null && fragment.arPlayer.isPlaying()) {
                                fragment.arPlayer.pause();
                            }
                            fragment.somIcon.setImageResource(R.drawable.ic_pause);
                            AudioUtils.beforePlay(fragment.requireContext());
                            fragment.somPlayer.start();
                        } else {
                            // The missing-player path uses arFab here as well, just like the
                            // Arabic branch.
                            AudioUtils.onPlayerMissing(fragment.requireContext(), fragment.arFab);
                        }
                    }
                } catch (IllegalStateException e2) {
                    e2.printStackTrace();
                }
                break;
            }
        }
    }
}
