/*
 * Sets up and tears down the hadith 40 screen. onCreateView binds the shared layout to public
 * fields, decides the frame's visibility from two recordings in folders saved in preferences,
 * creates a MediaPlayer per language from raw resources, gives each click and seek listener this
 * fragment plus a selector, loads the texts and posts a ProgressUpdater. Pausing happens in
 * onPause and onStop; onDestroyView pauses, clears the handler and releases both players.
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
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velrito.arbaciin.R;
import audio.AudioUtils;

import java.io.File;

public class Hadith40Fragment extends Fragment {
    /**
     * Uses the no-argument constructor, so it runs on the looper of the thread that builds the
     * fragment; the ProgressUpdater is posted here, and everything queued is removed in
     * onDestroyView.
     */
    public final Handler handler = new Handler();
    public MediaPlayer arabicPlayer;
    public MediaPlayer somaliPlayer;
    public AppCompatSeekBar arabicSeekBar;
    public AppCompatSeekBar somaliSeekBar;
    public FloatingActionButton downloadFab;
    public ImageView arabicPlayButton;
    public ImageView somaliPlayButton;
    public TextView titleView;
    public TextView hadithView;
    public TextView translationView;
    /**
     * Set only in onCreateView, from the shown texts split on semicolons.
     */
    public String[] hadithLines;
    public String[] translationLines;
    public static final int DEFAULT_INDEX = 0;
    public SharedPreferences sharedPrefs;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //region initialize
        View view = inflater.inflate(R.layout.fragment, container, false);

        // The two folder paths come from these private preferences; keys never written give the
        // empty default.
        sharedPrefs = requireContext().getSharedPreferences("SHARED_FOLDER", Context.MODE_PRIVATE);
        titleView = view.findViewById(R.id.tv_title);
        hadithView = view.findViewById(R.id.tv_xadith);
        translationView = view.findViewById(R.id.tv_translation);
        arabicSeekBar = view.findViewById(R.id.seekBar_ar);
        somaliSeekBar = view.findViewById(R.id.seekBar_som);
        downloadFab = view.findViewById(R.id.fab_ar);
        arabicPlayButton = view.findViewById(R.id.img_player_ar);
        somaliPlayButton = view.findViewById(R.id.img_player_som);
        FrameLayout frameAr = view.findViewById(R.id.frameAr);
        String shared_folder_ar = sharedPrefs.getString("shared_folder_ar", "");
        String shared_folder_som = sharedPrefs.getString("shared_folder_som", "");
        //endregion

        // region file check
        if (!new File(shared_folder_ar + File.separator + "h_40.mp3").exists()) {
            frameAr.setVisibility(View.VISIBLE);
        } else {
            frameAr.setVisibility(View.GONE);
        }


        // Both checks drive the same frame, so this later check keeps it shown for a missing
        // h_40.mp3.
        if (frameAr.getVisibility() == View.VISIBLE || !new File(shared_folder_som + File.separator + "s_40.mp3").exists()) {
            frameAr.setVisibility(View.VISIBLE);
        } else {
            // The frame is hidden only when h_40.mp3 and s_40.mp3 both exist; with h_40.mp3
            // present and s_40.mp3 missing, the first check hides the frame and this check shows
            // it again.
            frameAr.setVisibility(View.GONE);
        }
        //endregion

        //region media player
        arabicPlayer = MediaPlayer.create(requireContext(), R.raw.h_40);
        // MediaPlayer.create returns null when the resource cannot be prepared; every player call
        // in this class sits behind a null check.
        if (arabicPlayer != null) {
            try {
                // The max is in whole seconds: a 180,750 ms recording gives a max of 180; a
                // getDuration exception is printed and the max stays unchanged.
                arabicSeekBar.setMax(arabicPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        somaliPlayer = MediaPlayer.create(requireContext(), R.raw.s_40);
        if (somaliPlayer != null) {
            try {
                somaliSeekBar.setMax(somaliPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //endregion

        //region click listener
        arabicPlayButton.setOnClickListener(new Hadith40ClickListener(this, 1));
        somaliPlayButton.setOnClickListener(new Hadith40ClickListener(this, 2));
        downloadFab.setOnClickListener(new Hadith40ClickListener(this, 0));
        // Seek selector 0 goes with the Arabic bar and 1 with the Somali bar.
        arabicSeekBar.setOnSeekBarChangeListener(new Hadith40SeekListener(this, 0));
        somaliSeekBar.setOnSeekBarChangeListener(new Hadith40SeekListener(this, 1));
        //endregion

        //region load data
        titleView.setText("Xadiithka 40aad");
        hadithView.setText(getString(R.string.name_40));
        translationView.setText(getString(R.string.nameT_40));
        // Taken from the views after setText, so the arrays match what is shown; split drops
        // trailing empty pieces, and text with no semicolon gives one element.
        hadithLines = hadithView.getText().toString().split(";");
        translationLines = translationView.getText().toString().split(";");
        //endregion

        try {
            // The first run comes 100 ms after view creation; a posting failure is printed and the
            // view is still returned.
            handler.postDelayed(new ProgressUpdater(4, this), 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AudioUtils.setupView(view);
        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only a playing player is paused; its position is kept for the next start.
        if (arabicPlayer != null && arabicPlayer.isPlaying()) {
            arabicPlayer.pause();
        }
        if (somaliPlayer != null && somaliPlayer.isPlaying()) {
            somaliPlayer.pause();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Same guarded pause as onPause; it does nothing when onPause has already paused both
        // players.
        if (arabicPlayer != null && arabicPlayer.isPlaying()) {
            arabicPlayer.pause();
        }
        if (somaliPlayer != null && somaliPlayer.isPlaying()) {
            somaliPlayer.pause();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (arabicPlayer != null && arabicPlayer.isPlaying()) {
            arabicPlayer.pause();
        }
        if (somaliPlayer != null && somaliPlayer.isPlaying()) {
            somaliPlayer.pause();
        }
        // The view is gone: stop the ticker and free both players; onCreateView makes new ones.
        handler.removeCallbacksAndMessages(null);
        // Follows removeCallbacksAndMessages so no queued ProgressUpdater runs after release; the
        // fields keep the released players until onCreateView replaces them.
        if (arabicPlayer != null) {
            arabicPlayer.release();
        }
        if (somaliPlayer != null) {
            somaliPlayer.release();
        }
    }
}
