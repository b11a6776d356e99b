package app.hadith;

import android.view.View;

import com.velrito.arbaciin.R;

import audio.AudioUtils;

/**
 * Click handler for the shared HadithFragment used for hadith "19"; index 0 downloads its audio, 1
 * toggles the Arabic player, anything else toggles the Somali player.
 */
public final class Hadith19ClickListener implements View.OnClickListener {

    public final int index;
    public final HadithFragment fragment;

    public Hadith19ClickListener(HadithFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final HadithFragment target = fragment;
        switch (index) {
            case 0: {
                AudioUtils.handleFabClick(target.requireContext(),"19");
                break;
            }
            case 1: {
                try {
                    // A tap on a playing track pauses it and shows the play icon, so one button
                    // does both.
                    if (target.arPlayer != null && target.arPlayer.isPlaying()) {
                        target.arPlayer.pause();
                        target.arIcon.setImageResource(R.drawable.ic_play);
                    } else {
                        if (target.arPlayer != null) {
                            // Pausing the other track first keeps only one of this screen's two
                            // players sounding.
                            if (target.somPlayer != null && target.somPlayer.isPlaying()) {
                                target.somPlayer.pause();
                            }
                            target.arIcon.setImageResource(R.drawable.ic_pause);
                            // Pauses players outside this fragment before starting this one.
                            AudioUtils.beforePlay(target.requireContext());
                            target.arPlayer.start();
                        } else {
                            // A null player means no audio is available, so the tap tells the
                            // user to download it instead.
                            AudioUtils.onPlayerMissing(target.requireContext(), target.arFab);
                        }
                    }
                } catch (IllegalStateException e2) {
                    e2.printStackTrace();
                }
                break;
            }
            default: {
                try {
                    if (target.somPlayer != null && target.somPlayer.isPlaying()) {
                        target.somPlayer.pause();
                        target.somIcon.setImageResource(R.drawable.ic_play);
                    } else {
                        if (target.somPlayer != null) {
                            if (target.arPlayer != null && target.arPlayer.isPlaying()) {
                                target.arPlayer.pause();
                            }
                            target.somIcon.setImageResource(R.drawable.ic_pause);
                            AudioUtils.beforePlay(target.requireContext());
                            target.somPlayer.start();
                        } else {
                            // The Somali branch also hands arFab to the download call.
                            AudioUtils.onPlayerMissing(target.requireContext(), target.arFab);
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
