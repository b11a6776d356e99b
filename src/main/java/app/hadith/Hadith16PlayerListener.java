/*
 * Routes clicks on the hadith 16 page's controls by kind. Kind 0 sends the page number "16" to
 * AudioUtils.handleFabClick, 1 toggles the Arabic player, and every other value toggles the Somali
 * player. The players, icons and floating button are read from the public fields of the
 * Hadith16Fragment stored at construction, so they must be set up before any click. Before one
 * language starts, the other is paused if it is playing.
 */
package app.hadith;

import android.view.View;

import audio.AudioUtils;

public final class Hadith16PlayerListener implements View.OnClickListener {
    public final int kind; // 0: fab, 1: Arabic, 2: Somali
    public final Hadith16Fragment fragment;

    public Hadith16PlayerListener(Hadith16Fragment f, int kind) {
        this.fragment = f;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Hadith16Fragment f = fragment;
        // Kind 2 has no case label of its own and reaches the Somali branch through default, as
        // any unexpected value would.
        switch (kind) {
            case 0:
                AudioUtils.handleFabClick(f.requireContext(), "16");
                break;

            case 1:
                // Arabic
                try {
                    // Pressing while the player is playing pauses it and shows the play icon.
                    // Pressing while it is stopped pauses the other language if needed, shows the
                    // pause icon and calls AudioUtils.beforePlay before start.
                    if (f.arPlayer != null && f.arPlayer.isPlaying()) {
                        f.arPlayer.pause();
                        f.arImage.setImageResource(com.velrito.arbaciin.R.drawable.ic_play);
                    } else {
                        if (f.arPlayer != null) {
                            if (f.somPlayer != null && f.somPlayer.isPlaying()) {
                                f.somPlayer.pause();
                            }
                            f.arImage.setImageResource(com.velrito.arbaciin.R.drawable.ic_pause);
                            AudioUtils.beforePlay(f.requireContext());
                            f.arPlayer.start();
                        } else {
                            // With no player there is nothing to start, so the click and the
                            // floating button are passed to AudioUtils.onPlayerMissing.
                            AudioUtils.onPlayerMissing(f.requireContext(), f.arFab);
                        }
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;

            default:
                // Somali
                try {
                    if (f.somPlayer != null && f.somPlayer.isPlaying()) {
                        f.somPlayer.pause();
                        f.somImage.setImageResource(com.velrito.arbaciin.R.drawable.ic_play);
                    } else {
                        if (f.somPlayer != null) {
                            if (f.arPlayer != null && f.arPlayer.isPlaying()) {
                                f.arPlayer.pause();
                            }
                            f.somImage.setImageResource(com.velrito.arbaciin.R.drawable.ic_pause);
                            AudioUtils.beforePlay(f.requireContext());
                            f.somPlayer.start();
                        } else {
                            AudioUtils.onPlayerMissing(f.requireContext(), f.arFab);
                        }
                    }
                } catch (IllegalStateException e2) {
                    e2.printStackTrace();
                }
                break;
        }
    }
}
