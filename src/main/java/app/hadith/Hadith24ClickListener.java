/*
 * Toggles one player per tap and keeps the two players from sounding together: the selector fixed
 * at construction picks the branch, and before a player starts, the other is paused if it is
 * playing. Only the tapped player's icon changes.
 */
package app.hadith;

import android.view.View;

import com.velrito.arbaciin.R;

import audio.AudioUtils;

/**
 * Click handler for Hadith24Fragment. Selector 0 downloads hadith "24", 1 toggles the Arabic player,
 * and any other value toggles the Somali player.
 */
public final class Hadith24ClickListener implements View.OnClickListener {
    /**
     * Read on every click; 0 and 1 are the only values with their own case.
     */
    public final int selector;
    public final Hadith24Fragment fragment;

    public Hadith24ClickListener(Hadith24Fragment fragment, int selector) {

        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (selector) {
            case 0:
                AudioUtils.handleFabClick(fragment.requireContext(), "24");
                break;

            case 1:
                try {
                    // A null player counts as not playing, so it falls into the else branch and is
                    // reported as missing instead of paused.
                    if (fragment.arabicPlayer != null && fragment.arabicPlayer.isPlaying()) {
                        fragment.arabicPlayer.pause();
                        fragment.arabicPlayIcon.setImageResource(R.drawable.ic_play);
                    } else {
                        if (fragment.arabicPlayer != null) {

                            //to make sure media player is not playing other media
                            if (fragment.somaliPlayer != null && fragment.somaliPlayer.isPlaying()) {
                                fragment.somaliPlayer.pause();
                            }


                            fragment.arabicPlayIcon.setImageResource(R.drawable.ic_pause);
                            AudioUtils.beforePlay(fragment.requireContext());
                            fragment.arabicPlayer.start();
                        } else {
                            // Reached only when the Arabic player is null; the fragment's
                            // arabicFab is passed along with the context.
                            AudioUtils.onPlayerMissing(fragment.requireContext(), fragment.arabicFab);
                        }
                    }
                } catch (IllegalStateException e) {
                    // MediaPlayer's isPlaying, pause and start throw IllegalStateException in
                    // states that forbid them, such as after release; the click then ends with the
                    // trace printed.
                    e.printStackTrace();
                }
                break;

            default:
                try {
                    if (fragment.somaliPlayer != null && fragment.somaliPlayer.isPlaying()) {
                        fragment.somaliPlayer.pause();
                        fragment.somaliPlayIcon.setImageResource(R.drawable.ic_play);
                    } else {
                        if (fragment.somaliPlayer != null) {
                            // Mirrors the Arabic case with the roles swapped: the Arabic player is
                            // paused before the Somali one starts.
                            if (fragment.arabicPlayer != null && fragment.arabicPlayer.isPlaying()) {
                                fragment.arabicPlayer.pause();
                            }
                            fragment.somaliPlayIcon.setImageResource(R.drawable.ic_pause);
                            AudioUtils.beforePlay(fragment.requireContext());
                            fragment.somaliPlayer.start();
                        } else {
                            AudioUtils.onPlayerMissing(fragment.requireContext(), fragment.arabicFab);
                        }
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
