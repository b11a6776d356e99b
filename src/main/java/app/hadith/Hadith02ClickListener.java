/*
 * Routes taps on a Hadith02Fragment screen by the index fixed at construction: 0 passes hadith
 * "02" to AudioUtils.handleFabClick, 1 toggles the Arabic player, and any other value toggles the
 * Somali player. Each toggle reads the fragment's public player, icon and fab fields directly. A
 * tap pauses a player that is playing and sets its icon to play. Otherwise it pauses the other
 * player if that one is playing, sets the pause icon, calls AudioUtils.beforePlay and starts the
 * player, so the two tracks never sound together.
 */
package app.hadith;

import android.view.View;

import com.velrito.arbaciin.R;

import audio.AudioUtils;

public final class Hadith02ClickListener implements View.OnClickListener {

    /**
     * 0 selects the fab action, 1 the Arabic toggle, and every other value the Somali toggle.
     */
    public final int index;
    public final Hadith02Fragment fragment;

    public Hadith02ClickListener(Hadith02Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0: {

                AudioUtils.handleFabClick(fragment.requireContext(),"02");
                break;
            }
            case 1: {
                try {
                    // isPlaying throws IllegalStateException on a released player; the catch below
                    // takes that case.
                    if (fragment.arPlayer != null && fragment.arPlayer.isPlaying()) {
                        fragment.arPlayer.pause();
                        fragment.arImage.setImageResource(R.drawable.ic_play);
                    } else {
                        if (fragment.arPlayer != null) {
                            if (fragment.somPlayer != null && fragment.somPlayer.isPlaying()) {
                                fragment.somPlayer.pause();
                            }
                            fragment.arImage.setImageResource(R.drawable.ic_pause);

                            // The icon is switched before this call and start runs after it, so
                            // the icon already shows pause if start throws.
                            AudioUtils.beforePlay(fragment.requireContext());

                            fragment.arPlayer.start();
                        } else {
                            // With no player the tap asks for the download instead of playback.
                            AudioUtils.onPlayerMissing(fragment.requireContext(), fragment.fab_ar);
                        }
                    }
                } catch (IllegalStateException e2) {
                    // A player in the wrong state only logs a stack trace, and the tap does
                    // nothing further.
                    e2.printStackTrace();
                }
                break;
            }
            default: {
                try {
                    if (fragment.somPlayer != null && fragment.somPlayer.isPlaying()) {
                        fragment.somPlayer.pause();
                        fragment.somImage.setImageResource(R.drawable.ic_play);
                    } else {
                        if (fragment.somPlayer != null) {
                            // This mirrors the Arabic branch, with the two players swapped.
                            if (fragment.arPlayer != null && fragment.arPlayer.isPlaying()) {
                                fragment.arPlayer.pause();
                            }
                            fragment.somImage.setImageResource(R.drawable.ic_pause);

                            AudioUtils.beforePlay(fragment.requireContext());

                            fragment.somPlayer.start();
                        } else {
                            // The Somali branch passes fab_ar to the download call too.
                            AudioUtils.onPlayerMissing(fragment.requireContext(), fragment.fab_ar);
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
