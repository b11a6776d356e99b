/*
 * Shows hadith 7 with an Arabic and a Somali recording. onCreateView reads two folder paths from
 * the "SHARED_FOLDER" preferences and leaves the frameAr frame visible unless both h_07.mp3 and
 * s_07.mp3 exist there. It builds one MediaPlayer per language from bundled raw resources, then
 * hands this fragment and a mode number to the click listeners, the seek listeners and a
 * ProgressTicker queued on handler; the public fields are the state those objects can reach.
 * onPause and onStop only pause, while onDestroyView also clears handler and releases both
 * players, so each new view gets fresh players.
 */
package app.hadith;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velrito.arbaciin.R;
import audio.AudioUtils;

import java.io.File;

public class Hadith07Fragment extends androidx.fragment.app.Fragment {

    public static final int initialPosition = 0;
    /**
     * new Handler() binds to the looper of the thread that creates the fragment, so posted ticks
     * run on that thread; onDestroyView removes everything queued on it.
     */
    public final Handler handler = new Handler();
    public TextView  titleView, hadithView, translationView;
    public MediaPlayer arPlayer, somPlayer;
    public AppCompatSeekBar arSeekBar, somSeekBar;
    public FloatingActionButton arFab;
    public SharedPreferences preferences;
    public ImageView arImage, somImage;
    /**
     * Filled in onCreateView by splitting the displayed Arabic text on ';'. A text with no ';'
     * gives a one-element array, and String.split drops trailing empty pieces.
     */
    public String[] hadithParts;
    public String[] translationParts;

  //---------------------------------
    // Pause both players
    @Override
    public final void onPause() {
        super.onPause();
        // Pause the player
        if (arPlayer != null && arPlayer.isPlaying()) {
            arPlayer.pause();
        }
        if (somPlayer != null && somPlayer.isPlaying()) {
            somPlayer.pause();
        }
    }

    @Override
    public final void onStop() {
        // This does the same pausing as onPause, so both paths leave the players paused at their
        // current positions.
        super.onStop();
        // Pause the player
        if (arPlayer != null && arPlayer.isPlaying()) {
            arPlayer.pause();
        }
        if (somPlayer != null && somPlayer.isPlaying()) {
            somPlayer.pause();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment, container, false);
        // Every fragment here reads the same preferences name; the two keys hold folder paths for
        // the Arabic and Somali mp3 files.
        preferences = requireContext().getSharedPreferences("SHARED_FOLDER", Context.MODE_PRIVATE);

        titleView = view.findViewById(R.id.tv_title);
        hadithView = view.findViewById(R.id.tv_xadith);
        translationView = view.findViewById(R.id.tv_translation);
        arSeekBar = view.findViewById(R.id.seekBar_ar);
        somSeekBar = view.findViewById(R.id.seekBar_som);
        arFab = view.findViewById(R.id.fab_ar);
        arImage = view.findViewById(R.id.img_player_ar);
        somImage = view.findViewById(R.id.img_player_som);

        FrameLayout frameLayoutAr = view.findViewById(R.id.frameAr);

        //arabic
        String folderPathAr = preferences.getString("shared_folder_ar", "");
        // Only existence is checked here; both players below are built from raw resources, not
        // from these files.
        File arFile = new File(folderPathAr + File.separator + "h_07.mp3");

        if (!arFile.exists()) {
            frameLayoutAr.setVisibility(View.VISIBLE);
        } else {
            frameLayoutAr.setVisibility(View.GONE);
        }

        //somali
        String folderPathSom = preferences.getString("shared_folder_som", "");
        File somFile = new File(folderPathSom + File.separator + "s_07.mp3");

        // This runs after the Arabic check on the same frame, so it keeps the frame shown while
        // either file is missing.
        if (!arFile.exists() || !somFile.exists()) {
            frameLayoutAr.setVisibility(View.VISIBLE);
        } else {
            frameLayoutAr.setVisibility(View.GONE);
        }

      //---------------------
        // Hadith07 MediaPlayers
        arPlayer = MediaPlayer.create(requireContext(), R.raw.h_07);
        // MediaPlayer.create returns null when the resource can't be prepared, and then the seek
        // bar keeps whatever maximum it already had.
        if (arPlayer != null) {
            try {
                int duration = arPlayer.getDuration();
                // Integer division gives whole seconds: a 65400 ms recording gives a maximum of
                // 65, so the last 400 ms have no step of their own.
                arSeekBar.setMax(duration / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Built even if the Arabic player failed, because each player is null-checked on its own.
        somPlayer = MediaPlayer.create(requireContext(), R.raw.s_07);
        if (somPlayer != null) {
            try {
                int duration = somPlayer.getDuration();
                somSeekBar.setMax(duration / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Listeners
        arImage.setOnClickListener(new Hadith07PlayerListener(this, 1));
        // The Arabic image gets mode 1, the Somali image mode 2 and the fab mode 0, each with this
        // fragment.
        somImage.setOnClickListener(new Hadith07PlayerListener(this, 2));
        arFab.setOnClickListener(new Hadith07PlayerListener(this, 0));

      // Mode 0 goes with the Arabic bar and mode 1 with the Somali bar.
      arSeekBar.setOnSeekBarChangeListener(new Hadith07SeekListener(this, 0));
      somSeekBar.setOnSeekBarChangeListener(new Hadith07SeekListener(this, 1));

        //---------------------
        // TextViews
        titleView.setText("Xadiithka 7aad");
        hadithView.setText(getString(R.string.name_07));
        translationView.setText(getString(R.string.nameT_07));

        // Split from the text the views now hold, which is the string resources set just above;
        // both arrays are rebuilt on each onCreateView.
        hadithParts = hadithView.getText().toString().split(";");
        translationParts = translationView.getText().toString().split(";");

        //---------------------
        // Start progress ticker
        try {
            // The ticker gets 1 and this fragment and first runs 100 ms later; onDestroyView
            // removes it along with every other queued callback.
            Runnable progressTickerTrigger = new ProgressTicker(1, this);
            handler.postDelayed(progressTickerTrigger, 100L);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AudioUtils.setupView(view);
        return view;
    }


  //---------------------------------
  // Cleanup
    @Override
    public final void onDestroyView() {
        // The players are paused, then released below with the view.
        super.onDestroyView();

        if (arPlayer != null && arPlayer.isPlaying()) {
            arPlayer.pause();
        }
        if (somPlayer != null && somPlayer.isPlaying()) {
            somPlayer.pause();
        }
        // The view is gone: stop the ticker and free both players; onCreateView makes new ones.
        handler.removeCallbacksAndMessages(null);
        // The fields still point at the released players until the next onCreateView assigns new
        // ones.
        if (arPlayer != null) {
            arPlayer.release();
        }
        if (somPlayer != null) {
            somPlayer.release();
        }
    }

}
