/*
 * Handles the fab and both play icons of Hadith28Fragment. Mode 0 passes "28" to
 * AudioUtils.handleFabClick, mode 1 toggles arabicPlayer and any other mode toggles somaliPlayer.
 * Before starting one player, the other is paused if it is playing, so these buttons never leave
 * both tracks running at once.
 */
package app.hadith;

import android.view.View;

import com.velrito.arbaciin.R;

import audio.AudioUtils;

public final class ViewerClickListener implements View.OnClickListener {

    public final int mode;
    public final Hadith28Fragment owner;

    public ViewerClickListener(Hadith28Fragment owner, int mode) {
        this.mode  = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                AudioUtils.handleFabClick(owner.requireContext(), "28");
                break;

            case 1:
                try {
                    // A playing player is paused and shows the play icon; otherwise the non-null
                    // player is started with the pause icon.
                    if ((owner.arabicPlayer != null) && owner.arabicPlayer.isPlaying()) {
                        owner.arabicPlayer.pause();
                        owner.arabicPlayButton.setImageResource(R.drawable.ic_play);

                    } else if (owner.arabicPlayer != null) {
                        // The Somali player is paused without touching somaliPlayButton, so its
                        // icon keeps whatever it showed.
                        if ((owner.somaliPlayer != null) && owner.somaliPlayer.isPlaying()) {
                            owner.somaliPlayer.pause();
                        }
                        owner.arabicPlayButton.setImageResource(R.drawable.ic_pause);
                        // beforePlay runs on each start, after the icon change and right before
                        // the player starts.
                        AudioUtils.beforePlay(owner.requireContext());
                        owner.arabicPlayer.start();

                    } else {
                        // With no Arabic player the click goes to AudioUtils.onPlayerMissing
                        // rather than toggling anything.
                        AudioUtils.onPlayerMissing(owner.requireContext(), owner.fab_ar);
                    }

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;

            default:
                try {
                    if ((owner.somaliPlayer != null) && owner.somaliPlayer.isPlaying()) {
                        owner.somaliPlayer.pause();
                        owner.somaliPlayButton.setImageResource(R.drawable.ic_play);

                    } else if (owner.somaliPlayer != null) {
                        // The same rule applies in reverse: the Arabic player is paused before
                        // Somali starts.
                        if ((owner.arabicPlayer != null) && owner.arabicPlayer.isPlaying()) {
                            owner.arabicPlayer.pause();
                        }
                        owner.somaliPlayButton.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlay(owner.requireContext());
                        owner.somaliPlayer.start();

                    } else {
                        // Passes fab_ar even for the Somali icon, as the Arabic branch does.
                        AudioUtils.onPlayerMissing(owner.requireContext(), owner.fab_ar);
                    }

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
