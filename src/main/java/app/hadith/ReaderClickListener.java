/*
 * Handles the fab and the two play icons of HadithAudioFragment11. Mode 0 hands the page number
 * "11" to AudioUtils.handleFabClick, mode 1 toggles the Arabic player and any other mode toggles
 * the Somali one. Starting one player through these buttons first pauses the other if it is
 * playing, so the two tracks do not play together this way.
 */
package app.hadith;

import android.view.View;

import com.velrito.arbaciin.R;

import audio.AudioUtils;

public final class ReaderClickListener implements View.OnClickListener {

    public final int mode;
    public final HadithAudioFragment11 owner;

    public ReaderClickListener(HadithAudioFragment11 owner, int mode) {
        this.mode  = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                AudioUtils.handleFabClick(owner.requireContext(), "11");
                break;

            case 1:
                try {
                    if ((owner.mediaPlayer != null) && owner.mediaPlayer.isPlaying()) {
                        owner.mediaPlayer.pause();
                        owner.img_ar.setImageResource(R.drawable.ic_play);

                    } else if (owner.mediaPlayer != null) {
                        if ((owner.mediaPlayerSom != null) && owner.mediaPlayerSom.isPlaying()) {
                            // The other player is paused here, but its icon is not changed.
                            owner.mediaPlayerSom.pause();
                        }
                        owner.img_ar.setImageResource(R.drawable.ic_pause);
                        // AudioUtils.beforePlay is called on every start, after the icon switches
                        // to pause and just before the player starts.
                        AudioUtils.beforePlay(owner.requireContext());
                        owner.mediaPlayer.start();

                    } else {
                        // A null player is handed to AudioUtils.onPlayerMissing instead of being
                        // toggled.
                        AudioUtils.onPlayerMissing(owner.requireContext(), owner.fab_ar);
                    }

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;

            default:
                try {
                    if ((owner.mediaPlayerSom != null) && owner.mediaPlayerSom.isPlaying()) {
                        owner.mediaPlayerSom.pause();
                        owner.img_som.setImageResource(R.drawable.ic_play);

                    } else if (owner.mediaPlayerSom != null) {
                        // As in the Arabic branch, the player not being started is paused first.
                        if ((owner.mediaPlayer != null) && owner.mediaPlayer.isPlaying()) {
                            owner.mediaPlayer.pause();
                        }
                        owner.img_som.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlay(owner.requireContext());
                        owner.mediaPlayerSom.start();

                    } else {
                        // Passes the fab even for the Somali icon, as the Arabic branch does.
                        AudioUtils.onPlayerMissing(owner.requireContext(), owner.fab_ar);
                    }

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
