/*
 * Handles the three click targets of a HadithLesson13Fragment, reading its public players, icons
 * and downloadFab on every click. Mode 0 passes the lesson number "13" to
 * AudioUtils.handleFabClick. The other modes toggle one track: a playing track is paused, and
 * otherwise the other track is paused first, so both never play at once. When the chosen player is
 * null, the click goes to AudioUtils.onPlayerMissing instead.
 */
package app.hadith;

import android.media.MediaPlayer;
import android.view.View;

import com.velrito.arbaciin.R;

import audio.AudioUtils;

/**
 * Routes one of three clicks on a HadithLesson13Fragment by mode: 0 for the floating button, 1 for
 * the Arabic player, any other value for the Somali player.
 */
public final class Hadith13ClickListener implements View.OnClickListener {
    /**
     * The mode is fixed in the constructor, so each control on the screen gets its own instance.
     */
    public final int mode;
    public final HadithLesson13Fragment owner;

    public Hadith13ClickListener(HadithLesson13Fragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                AudioUtils.handleFabClick(owner.requireContext(), "13");
                return;
            case 1:
                try {
                    MediaPlayer arabicPlayer = owner.arabicPlayer;
                    // A playing Arabic track is paused and its icon turned back to play; any other
                    // state with a player present leads to a start.
                    if (arabicPlayer != null && arabicPlayer.isPlaying()) {
                        owner.arabicPlayer.pause();
                        owner.arabicIcon.setImageResource(R.drawable.ic_play);
                    } else if (owner.arabicPlayer != null) {
                        MediaPlayer somaliPlayer = owner.somaliPlayer;
                        if (somaliPlayer != null && somaliPlayer.isPlaying()) {
                            owner.somaliPlayer.pause();
                        }
                        // The pause icon is set and AudioUtils.beforePlay runs before start, which
                        // is the last step of this branch.
                        owner.arabicIcon.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlay(owner.requireContext());
                        owner.arabicPlayer.start();
                    } else {
                        // Without an Arabic player nothing can start, so onPlayerMissing deals
                        // with it.
                        AudioUtils.onPlayerMissing(owner.requireContext(), owner.downloadFab);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    MediaPlayer somaliPlayer = owner.somaliPlayer;
                    // This mirrors the Arabic branch: a playing Somali track is paused, otherwise
                    // the Arabic track is paused and the Somali one started.
                    if (somaliPlayer != null && somaliPlayer.isPlaying()) {
                        owner.somaliPlayer.pause();
                        owner.somaliIcon.setImageResource(R.drawable.ic_play);
                    } else if (owner.somaliPlayer != null) {
                        MediaPlayer arabicPlayer = owner.arabicPlayer;
                        if (arabicPlayer != null && arabicPlayer.isPlaying()) {
                            owner.arabicPlayer.pause();
                        }
                        owner.somaliIcon.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlay(owner.requireContext());
                        owner.somaliPlayer.start();
                    } else {
                        // The Somali branch also passes downloadFab, the only floating button this
                        // screen holds.
                        AudioUtils.onPlayerMissing(owner.requireContext(), owner.downloadFab);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
