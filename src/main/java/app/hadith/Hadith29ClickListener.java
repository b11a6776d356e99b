/*
 * Routes clicks on HadithFragment29's audio controls by mode. Mode 0 sends "29" to
 * AudioUtils.handleFabClick, mode 1 toggles arPlayer, and any other value toggles somPlayer.
 * Starting either track first pauses the other if it is playing, and the matching icon flips
 * between ic_play and ic_pause. A null player is reported through AudioUtils.onPlayerMissing with
 * the fragment's arFab. Player fields are read from the owner on each click rather than kept here.
 */
package app.hadith;

import android.view.View;

import com.velrito.arbaciin.R;

import audio.AudioUtils;

public final class Hadith29ClickListener implements View.OnClickListener{

    public final HadithFragment29 owner;
    public final int mode;

    public Hadith29ClickListener(HadithFragment29 owner, int mode){
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                AudioUtils.handleFabClick(owner.requireContext(), "29");
                break;
            case 1:
                try {
                    if (owner.arPlayer != null && owner.arPlayer.isPlaying()) {
                        owner.arPlayer.pause();
                        owner.arImage.setImageResource(R.drawable.ic_play);

                    } else if (owner.arPlayer != null) {
                        // The other track is paused before this one starts so only one recording
                        // is heard. beforePlay is called on each start, not only the first.
                        if (owner.somPlayer != null && owner.somPlayer.isPlaying()) owner.somPlayer.pause();
                        owner.arImage.setImageResource(R.drawable.ic_pause);
                        AudioUtils.beforePlay(owner.requireContext());
                        owner.arPlayer.start();

                    } else
                        AudioUtils.onPlayerMissing(owner.requireContext(), owner.arFab);

                } catch (IllegalStateException e) {
                    // A player in a state that rejects isPlaying, pause or start throws here. The
                    // exception is printed and the click ends, possibly after the icon was already
                    // switched.
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    if (owner.somPlayer != null && owner.somPlayer.isPlaying()) {
                        owner.somPlayer.pause();
                        owner.somImage.setImageResource(R.drawable.ic_play);

                    } else if (owner.somPlayer != null) {
                        // Same order for the Somali side: pause Arabic, set the pause icon, call
                        // beforePlay, then start.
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
