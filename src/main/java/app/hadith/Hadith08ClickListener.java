package app.hadith;

import android.view.View;

import com.velrito.arbaciin.R;
import audio.AudioUtils;

/**
 * Mode 0 starts the hadith through AudioUtils, mode 1 toggles the Arabic player, and any other
 * mode toggles the Somali player.
 */
public final class Hadith08ClickListener implements View.OnClickListener {

    public final int mode;
    public final HadithPlayerFragment08 f;

    public Hadith08ClickListener(HadithPlayerFragment08 f, int mode) {
        this.mode = mode;
        this.f = f;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                AudioUtils.handleFabClick(f.requireContext(), "08");
            break;
        
        case 1:
          try {
            // When the player is running, a tap pauses it and the icon changes back to play.
            if (f.arabicPlayer != null && f.arabicPlayer.isPlaying()) {
                f.arabicPlayer.pause();
                f.arabicPlayButton.setImageResource(R.drawable.ic_play);
            } else {
                if (f.arabicPlayer != null) {
                    // The other language is paused first, so only one recording plays at a time.
                    if (f.somaliPlayer != null && f.somaliPlayer.isPlaying()) {
                        f.somaliPlayer.pause();
                    }
                    f.arabicPlayButton.setImageResource(R.drawable.ic_pause);
                    // Audio focus is requested before start, so playback begins holding focus.
                    AudioUtils.beforePlay(f.requireContext());
                    f.arabicPlayer.start();
                } else {
                    // A null player means no audio loaded, so the user is offered a download
                    // anchored to the Arabic fab.
                    AudioUtils.onPlayerMissing(f.requireContext(), f.arabicFab);
                }
            }
          } catch (IllegalStateException e) {
            e.printStackTrace();
          }
          break;
        
        default:
          try {
            if (f.somaliPlayer != null && f.somaliPlayer.isPlaying()) {
                f.somaliPlayer.pause();
                f.somaliPlayButton.setImageResource(R.drawable.ic_play);
            } else {
                if (f.somaliPlayer != null) {
                    // This mirrors the Arabic branch: the Arabic player is paused before the
                    // Somali one starts.
                    if (f.arabicPlayer != null && f.arabicPlayer.isPlaying()) {
                        f.arabicPlayer.pause();
                    }
                    f.somaliPlayButton.setImageResource(R.drawable.ic_pause);
                    AudioUtils.beforePlay(f.requireContext());
                    f.somaliPlayer.start();
                } else {
                    AudioUtils.onPlayerMissing(f.requireContext(), f.arabicFab);
                }
            }
          } catch (IllegalStateException e) {
            e.printStackTrace();
            }
        break;
      }
    }
}
