/*
 * Handles the three click targets of a HadithLesson30Fragment through its public players, icons
 * and downloadFab. Mode 0 sends the lesson number "30" to AudioUtils.handleFabClick. The other
 * modes toggle one track, pausing the other track before a start so the two never overlap. A null
 * player sends the click to AudioUtils.onPlayerMissing instead of starting anything.
 */
package app.hadith;

import android.media.MediaPlayer;
import android.view.View;

import com.velrito.arbaciin.R;

import audio.AudioUtils;

/**
 * Routes one of three clicks on a HadithLesson30Fragment by mode: 0 for the floating button, 1 for
 * the Arabic player, any other value for the Somali player.
 */
public final class Hadith30ClickListener implements View.OnClickListener {
    /**
     * The mode never changes after construction, so each clickable control has its own instance.
     */
    public final int mode;
    public final HadithLesson30Fragment owner;

    public Hadith30ClickListener(HadithLesson30Fragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                AudioUtils.handleFabClick(owner.requireContext(), "30");
                return;
            case 1:
                try {
                    MediaPlayer arabicPlayer = owner.arabicPlayer;
                    // A playing Arabic track is paused and its icon set back to play; otherwise,
                    // with a player present, the Somali track is paused and the Arabic one
                    // started.
                    if (arabicPlayer != null && arabicPlayer.isPlaying()) {
                        owner.arabicPlayer.pause();
                        owner.arabicIcon.setImageResource(R.drawable.ic_play);
                    } else if (owner.arabicPlayer != null) {
                        MediaPlayer somaliPlayer = owner.somaliPlayer;
                        if (somaliPlayer != null && somaliPlayer.isPlaying()) {
                            owner.somaliPlayer.pause();
                        }
                        // The icon changes to pause and AudioUtils.beforePlay runs before start,
                        // and start comes last in this branch.
                        owner.arabicIcon.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlay(owner.requireContext());
                        owner.arabicPlayer.start();
                    } else {
                        // With no Arabic player the click falls through to onPlayerMissing
                        // instead of starting anything.
                        AudioUtils.onPlayerMissing(owner.requireContext(), owner.downloadFab);
                    }
                } catch (IllegalStateException e) {
                    // IllegalStateException comes from MediaPlayer calls made in a state that
                    // forbids them, such as after release; it is logged and the click ends there.
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    MediaPlayer somaliPlayer = owner.somaliPlayer;
                    // This mirrors the Arabic branch with the two players swapped. The switch is
                    // the last statement in onClick, so this branch ends the method without a
                    // return.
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
        }
    }
}
