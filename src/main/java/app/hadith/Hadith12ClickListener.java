/*
 * Handles clicks on HadithFragment12's audio controls, picking the action by mode. Mode 0 passes
 * "12" to AudioUtils.handleFabClick, mode 1 toggles the Arabic player arPlayer, and any other
 * value toggles the Somali player somPlayer. A toggle either pauses its playing track and shows
 * the play icon, or pauses the other track, shows the pause icon and starts its own. The
 * fragment's public fields are read at click time, so the listener acts on whatever players the
 * fragment holds at that moment.
 */
package app.hadith;

import android.view.View;

import com.velrito.arbaciin.R;

import audio.AudioUtils;

public final class Hadith12ClickListener implements View.OnClickListener{

    public final HadithFragment12 owner;
    public final int mode;

    public Hadith12ClickListener(HadithFragment12 owner, int mode){
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                AudioUtils.handleFabClick(owner.requireContext(), "12");
                break;
            case 1:
                try {
                    if (owner.arPlayer != null && owner.arPlayer.isPlaying()) {
                        owner.arPlayer.pause();
                        owner.arImage.setImageResource(R.drawable.ic_play);

                    } else if (owner.arPlayer != null) {
                        // Pausing a playing Somali track first means the two recordings never
                        // overlap through these toggles. AudioUtils.beforePlay runs before every
                        // start, including resumes.
                        if (owner.somPlayer != null && owner.somPlayer.isPlaying()) owner.somPlayer.pause();
                        owner.arImage.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlay(owner.requireContext());
                        owner.arPlayer.start();

                    } else
                        AudioUtils.onPlayerMissing(owner.requireContext(), owner.arFab);

                } catch (IllegalStateException e) {
                    // IllegalStateException comes from isPlaying, pause or start on a player in
                    // the wrong state. It is printed, and the icon set just before start may
                    // already have changed.
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    if (owner.somPlayer != null && owner.somPlayer.isPlaying()) {
                        owner.somPlayer.pause();
                        owner.somImage.setImageResource(R.drawable.ic_play);

                    } else if (owner.somPlayer != null) {
                        // This mirrors the Arabic branch. A missing Somali player is also reported
                        // to onPlayerMissing with owner.arFab.
                        if (owner.arPlayer != null && owner.arPlayer.isPlaying()) owner.arPlayer.pause();
                        owner.somImage.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlay(owner.requireContext());
                        owner.somPlayer.start();

                    } else
                        AudioUtils.onPlayerMissing(owner.requireContext(), owner.arFab);

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
