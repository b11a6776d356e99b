package app.hadith;

import android.view.View;

import com.velrito.arbaciin.R;

import audio.AudioUtils;

/**
 * Click handler for hadith 2; index 0 plays "02" through AudioUtils, 1 toggles the Arabic player,
 * any other value toggles the Somali player.
 */
public final class Hadith02ClickListener implements View.OnClickListener {

    public final int index;
    public final Hadith02Fragment fragment;

    public Hadith02ClickListener(Hadith02Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final Hadith02Fragment target = fragment;
        switch (index) {
            case 0: {

                int position = Hadith02Fragment.position;
                AudioUtils.playHadith(target.I(),"02");
                break;
            }
            case 1: {
                int position = Hadith02Fragment.position;
                try {
                    // A playing track is paused and its icon reset, so the same button pauses and
                    // resumes.
                    if (target.arabicPlayer != null && target.arabicPlayer.isPlaying()) {
                        target.arabicPlayer.pause();
                        target.arabicPlayButton.setImageResource(R.drawable.ic_play);
                    } else {
                        if (target.arabicPlayer != null) {
                            // The other track of this screen is paused first so both never play at
                            // once.
                            if (target.somaliPlayer != null && target.somaliPlayer.isPlaying()) {
                                target.somaliPlayer.pause();
                            }
                            target.arabicPlayButton.setImageResource(R.drawable.ic_pause);

                            // pauseOtherPlayers is called twice in a row here and in the Somali
                            // branch.
                            AudioUtils.pauseOtherPlayers(target.I());
                            AudioUtils.pauseOtherPlayers(target.I());

                            target.arabicPlayer.start();
                        } else {
                            // With no player the tap starts a download instead of playback.
                            AudioUtils.downloadAudio(target.I(), target.arabicFab);
                        }
                    }
                } catch (IllegalStateException e2) {
                    e2.printStackTrace();
                }
                break;
            }
            default: {
                int position = Hadith02Fragment.position;
                try {
                    if (target.somaliPlayer != null && target.somaliPlayer.isPlaying()) {
                        target.somaliPlayer.pause();
                        target.somaliPlayButton.setImageResource(R.drawable.ic_play);
                    } else {
                        if (target.somaliPlayer != null) {
                            if (target.arabicPlayer != null && target.arabicPlayer.isPlaying()) {
                                target.arabicPlayer.pause();
                            }
                            target.somaliPlayButton.setImageResource(R.drawable.ic_pause);

                            AudioUtils.pauseOtherPlayers(target.I());
                            AudioUtils.pauseOtherPlayers(target.I());

                            target.somaliPlayer.start();
                        } else {
                            // The Somali branch passes arabicFab to the download call too.
                            AudioUtils.downloadAudio(target.I(), target.arabicFab);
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
