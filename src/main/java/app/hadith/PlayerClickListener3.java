package app.hadith;

import android.view.View;

import com.velrito.arbaciin.R;

import audio.AudioUtils;

/**
 * Click handler for Hadith24Fragment. Selector 0 downloads hadith "24", 1 toggles the Arabic player,
 * and any other value toggles the Somali player.
 */
public final class PlayerClickListener3 implements View.OnClickListener {
    public final int selector;
    public final Hadith24Fragment h24Fragment;

    public PlayerClickListener3(Hadith24Fragment hadith24Fragment, int selector) {

        this.selector = selector;
        h24Fragment = hadith24Fragment;
    }

    @Override
    public void onClick(View view) {
        switch (selector) {
            case 0:
                AudioUtils.handleFabClick(h24Fragment.requireContext(), "24");
                break;

            case 1:
                try {
                    // A playing player is paused and its icon returns to play. Otherwise the
                    // player is started if it exists.
                    if (h24Fragment.hadithPlayer != null && h24Fragment.hadithPlayer.isPlaying()) {
                        h24Fragment.hadithPlayer.pause();
                        h24Fragment.arabicPlayIcon.setImageResource(R.drawable.ic_play);
                    } else {
                        if (h24Fragment.hadithPlayer != null) {

                            //to make sure media player is not playing other media
                            if (h24Fragment.somaliPlayer != null && h24Fragment.somaliPlayer.isPlaying()) {
                                h24Fragment.somaliPlayer.pause();
                            }


                            h24Fragment.arabicPlayIcon.setImageResource(R.drawable.ic_pause);
                            // Audio focus is requested before start, so playback begins holding
                            // focus.
                            AudioUtils.beforePlay(h24Fragment.requireContext());
                            h24Fragment.hadithPlayer.start();
                        } else {
                            // If the player could not be created, a hint is shown instead of
                            // playing.
                            AudioUtils.onPlayerMissing(h24Fragment.requireContext(), h24Fragment.arabicFab);
                        }
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;

            default:
                try {
                    if (h24Fragment.somaliPlayer != null && h24Fragment.somaliPlayer.isPlaying()) {
                        h24Fragment.somaliPlayer.pause();
                        h24Fragment.somaliPlayIcon.setImageResource(R.drawable.ic_play);
                    } else {
                        if (h24Fragment.somaliPlayer != null) {
                            // Mirrors the Arabic branch: pause the Arabic player so the two don't
                            // overlap.
                            if (h24Fragment.hadithPlayer != null && h24Fragment.hadithPlayer.isPlaying()) {
                                h24Fragment.hadithPlayer.pause();
                            }
                            h24Fragment.somaliPlayIcon.setImageResource(R.drawable.ic_pause);
                            AudioUtils.beforePlay(h24Fragment.requireContext());
                            h24Fragment.somaliPlayer.start();
                        } else {
                            AudioUtils.onPlayerMissing(h24Fragment.requireContext(), h24Fragment.arabicFab);
                        }
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
