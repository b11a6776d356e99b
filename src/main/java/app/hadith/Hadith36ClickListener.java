package app.hadith;

import android.view.View;

import com.velrito.arbaciin.R;

import audio.AudioUtils;

/**
 * Click handler for one hadith screen; index picks the action: 0 downloads hadith "36" through
 * AudioUtils, 1 toggles the Arabic player, any other value toggles the Somali player.
 */
public final class Hadith36ClickListener implements View.OnClickListener {

    public final int index;
    public final Hadith36Fragment fragment;

    public Hadith36ClickListener(Hadith36Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final Hadith36Fragment target = fragment;
        switch (index) {
            case 0: {

                AudioUtils.handleFabClick(target.requireContext(),"36");
                break;
            }
            case 1: {
                try {
                    // A running player is paused and its icon set back to play; a second tap
                    // therefore acts as a pause.
                    if (target.arabicPlayer != null && target.arabicPlayer.isPlaying()) {
                        target.arabicPlayer.pause();
                        target.arabicPlayButton.setImageResource(R.drawable.ic_play);
                    } else {
                        if (target.arabicPlayer != null) {
                            // The Somali player is paused first so the two tracks of this screen
                            // never sound together.
                            if (target.somaliPlayer != null && target.somaliPlayer.isPlaying()) {
                                target.somaliPlayer.pause();
                            }
                            target.arabicPlayButton.setImageResource(R.drawable.ic_pause);
                            // Pauses players outside this fragment before this one starts.
                            AudioUtils.beforePlay(target.requireContext());
                            target.arabicPlayer.start();
                        } else {
                            // With no Arabic player the tap asks for the download instead of playback.
                            AudioUtils.onPlayerMissing(target.requireContext(), target.fab_ar);
                        }
                    }
                } catch (IllegalStateException e2) {
                    e2.printStackTrace();
                }
                break;
            }
            // Reached for index 2 and for any other value not 0 or 1.
            default: {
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
                            AudioUtils.beforePlay(target.requireContext());
                            target.somaliPlayer.start();
                        } else {
                            // The Somali branch also passes fab_ar to the download call, the
                            // same view as the Arabic branch.
                            AudioUtils.onPlayerMissing(target.requireContext(), target.fab_ar);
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
