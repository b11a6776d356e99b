/*
 * Reacts to clicks on the hadith 17 controls. Mode 0 passes "17" to AudioUtils.handleFabClick,
 * mode 1 toggles the Arabic player, and every other mode toggles the Somali one, using the fields
 * of the Hadith17Fragment it holds. Starting one language first pauses the other, so a start from
 * here never leaves both playing.
 */
package app.hadith;

import android.view.View;

import com.velrito.arbaciin.R;
import audio.AudioUtils;

/**
 * Click listener for player buttons (play/pause) and Fab button.
 */
public final class Hadith17ClickListener implements View.OnClickListener {

    public final int mode;
    public final Hadith17Fragment f;

    public Hadith17ClickListener(Hadith17Fragment f, int mode) {
        this.mode = mode;
        this.f = f;
    }

    @Override
    public final void onClick(View view) {
      // The mode is fixed in the constructor, so one instance serves one control.
      switch(mode) {
        case 0:
          AudioUtils.handleFabClick(f.requireContext(), "17");
          break;
      
       case 1:
          try {
            // A playing player is paused and its image goes back to ic_play; otherwise the click
            // is a start request.
            if (f.arPlayer != null && f.arPlayer.isPlaying()) {
                f.arPlayer.pause();
                f.arPlayerImage.setImageResource(R.drawable.ic_play);
            } else {
                if (f.arPlayer != null) {
                    // The other language is paused before this one starts.
                    if (f.somPlayer != null && f.somPlayer.isPlaying()) {
                        f.somPlayer.pause();
                    }
                    f.arPlayerImage.setImageResource(R.drawable.ic_pause);
                    AudioUtils.beforePlay(f.requireContext());
                    f.arPlayer.start();
                } else {
                    // A null player gets no start; AudioUtils.onPlayerMissing receives the context
                    // and the fab instead.
                    AudioUtils.onPlayerMissing(f.requireContext(), f.fab);
                }
              }
            } catch (IllegalStateException e) {
                // Thrown by a MediaPlayer call in a state it rejects, such as a released player;
                // the rest of the branch is skipped.
                e.printStackTrace();
            }
            break;
      
       // Every mode other than 0 and 1 lands here, e.g. 2.
       default:
            try {
            if (f.somPlayer != null && f.somPlayer.isPlaying()) {
                f.somPlayer.pause();
                f.somPlayerImage.setImageResource(R.drawable.ic_play);
            } else {
                if (f.somPlayer != null) {
                    if (f.arPlayer != null && f.arPlayer.isPlaying()) {
                        f.arPlayer.pause();
                    }
                    f.somPlayerImage.setImageResource(R.drawable.ic_pause);
                    AudioUtils.beforePlay(f.requireContext());
                    f.somPlayer.start();
                } else {
                    AudioUtils.onPlayerMissing(f.requireContext(), f.fab);
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
          }
      }//end switch
    }
}
