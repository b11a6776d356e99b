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
    public final int mode;
    public final HadithLesson13Fragment owner;

    public Hadith13ClickListener(HadithLesson13Fragment owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int i =  this.mode;
        HadithLesson13Fragment audioPlayerScreen30 =  this.owner;
        switch (i) {
            case 0:
                int i2 = HadithLesson13Fragment.MODE_NONE;
                // The "13" string is passed as is to handleFabClick; changing it changes what that
                // call receives for this screen.
                AudioUtils.handleFabClick(audioPlayerScreen30.requireContext(), "13");
                return;
            case 1:
                int i3 = HadithLesson13Fragment.MODE_NONE;
                try {
                    MediaPlayer arabicPlayer = audioPlayerScreen30.arabicPlayer;
                    // A playing Arabic track is paused and its icon set back to play, making the
                    // button a toggle.
                    if (arabicPlayer != null && arabicPlayer.isPlaying()) {
                        audioPlayerScreen30.arabicPlayer.pause();
                        audioPlayerScreen30.arabicIcon.setImageResource(R.drawable.ic_play);
                    } else if (audioPlayerScreen30.arabicPlayer != null) {
                        MediaPlayer somaliPlayer = audioPlayerScreen30.somaliPlayer;
                        // The Somali track is paused before the Arabic one starts so both never
                        // sound at once.
                        if (somaliPlayer != null && somaliPlayer.isPlaying()) {
                            audioPlayerScreen30.somaliPlayer.pause();
                        }
                        // The icon changes to pause before start, so it already shows playing once
                        // start runs.
                        audioPlayerScreen30.arabicIcon.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlay(audioPlayerScreen30.requireContext());
                        audioPlayerScreen30.arabicPlayer.start();
                    } else {
                        // Without an Arabic player nothing can start, so onPlayerMissing deals
                        // with it.
                        AudioUtils.onPlayerMissing(audioPlayerScreen30.requireContext(), audioPlayerScreen30.playFab);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                return;
            default:
                int i4 = HadithLesson13Fragment.MODE_NONE;
                try {
                    MediaPlayer somaliPlayer = audioPlayerScreen30.somaliPlayer;
                    if (somaliPlayer != null && somaliPlayer.isPlaying()) {
                        audioPlayerScreen30.somaliPlayer.pause();
                        audioPlayerScreen30.somaliIcon.setImageResource(R.drawable.ic_play);
                    } else if (audioPlayerScreen30.somaliPlayer != null) {
                        MediaPlayer arabicPlayer = audioPlayerScreen30.arabicPlayer;
                        // The Arabic track is paused first so only the Somali track plays.
                        if (arabicPlayer != null && arabicPlayer.isPlaying()) {
                            audioPlayerScreen30.arabicPlayer.pause();
                        }
                        audioPlayerScreen30.somaliIcon.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlay(audioPlayerScreen30.requireContext());
                        audioPlayerScreen30.somaliPlayer.start();
                    } else {
                        // The Somali branch also passes playFab, the only floating button this
                        // screen holds.
                        AudioUtils.onPlayerMissing(audioPlayerScreen30.requireContext(), audioPlayerScreen30.playFab);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
