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
    public final int mode;
    public final HadithLesson30Fragment owner;

    public Hadith30ClickListener(HadithLesson30Fragment owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int i =  this.mode;
        HadithLesson30Fragment audioPlayerScreen17 =  this.owner;
        switch (i) {
            case 0:
                int mode = HadithLesson30Fragment.MODE_NONE;
                // The "30" string is passed as is to handleFabClick; changing it changes what that
                // call receives for this screen.
                AudioUtils.handleFabClick(audioPlayerScreen17.requireContext(), "30");
                return;
            case 1:
                int m = HadithLesson30Fragment.MODE_NONE;
                try {
                    MediaPlayer arabicPlayer = audioPlayerScreen17.arabicPlayer;
                    // A playing Arabic track is paused and its icon flips back to play, so one
                    // click toggles playback.
                    if (arabicPlayer != null && arabicPlayer.isPlaying()) {
                        audioPlayerScreen17.arabicPlayer.pause();
                        audioPlayerScreen17.arabicIcon.setImageResource(R.drawable.ic_play);
                    } else if (audioPlayerScreen17.arabicPlayer != null) {
                        MediaPlayer somaliPlayer = audioPlayerScreen17.somaliPlayer;
                        // The other language is paused first so the two tracks never play over
                        // each other.
                        if (somaliPlayer != null && somaliPlayer.isPlaying()) {
                            audioPlayerScreen17.somaliPlayer.pause();
                        }
                        // The icon switches to pause before start, so it already shows the playing
                        // state once start runs.
                        audioPlayerScreen17.arabicIcon.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlay(audioPlayerScreen17.requireContext());
                        audioPlayerScreen17.arabicPlayer.start();
                    } else {
                        // With no Arabic player the click falls through to onPlayerMissing
                        // instead of starting anything.
                        AudioUtils.onPlayerMissing(audioPlayerScreen17.requireContext(), audioPlayerScreen17.playFab);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                return;
            default:
                int m1 = HadithLesson30Fragment.MODE_NONE;
                try {
                    MediaPlayer somaliPlayer = audioPlayerScreen17.somaliPlayer;
                    if (somaliPlayer != null && somaliPlayer.isPlaying()) {
                        audioPlayerScreen17.somaliPlayer.pause();
                        audioPlayerScreen17.somaliIcon.setImageResource(R.drawable.ic_play);
                    } else if (audioPlayerScreen17.somaliPlayer != null) {
                        MediaPlayer arabicPlayer = audioPlayerScreen17.arabicPlayer;
                        if (arabicPlayer != null && arabicPlayer.isPlaying()) {
                            audioPlayerScreen17.arabicPlayer.pause();
                        }
                        audioPlayerScreen17.somaliIcon.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlay(audioPlayerScreen17.requireContext());
                        audioPlayerScreen17.somaliPlayer.start();
                    } else {
                        // The Somali branch also passes playFab, the only floating button this
                        // screen holds.
                        AudioUtils.onPlayerMissing(audioPlayerScreen17.requireContext(), audioPlayerScreen17.playFab);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
        }
    }
}
