/*
 * Builds the hadith 6 screen and ties its audio to the view's lifetime. onCreateView binds the
 * shared layout to public fields, shows or hides a frame by whether two recordings exist in
 * folders saved in preferences, creates one MediaPlayer per language from raw resources, hands
 * this fragment with a selector to each click and seek listener, loads the texts and posts a
 * ProgressTicker. onPause and onStop pause whatever is playing; onDestroyView also empties the
 * handler and releases both players.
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

public class Hadith06Fragment extends Fragment {
    public TextView titleView;
    public TextView hadithView;
    public TextView translationView;
    public MediaPlayer arabicPlayer;
    public MediaPlayer somaliPlayer;
    public ImageView arabicPlayButton;
    public ImageView somaliPlayButton;
    public AppCompatSeekBar arabicSeekBar;
    public AppCompatSeekBar somaliSeekBar;
    public FloatingActionButton downloadFab;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment; onDestroyView removes everything queued on it.
     */
    public final Handler handler = new Handler();
    public SharedPreferences sharedPrefs;
    public String[] hadithLines;
    public String[] translationLines;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //region intilaize
        View view = inflater.inflate(R.layout.fragment, container, false);

        // Holds the two folder paths; a path that was never saved comes back as the empty default.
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

        if (!new File(shared_folder_ar + File.separator + "h_06.mp3").exists()) {
            frameAr.setVisibility(View.VISIBLE);
        } else {
            frameAr.setVisibility(View.GONE);
        }


        // This check runs last on the same frame, so it keeps the frame shown for a missing h_06.mp3.
        if (frameAr.getVisibility() == View.VISIBLE || !new File(shared_folder_som + File.separator + "s_06.mp3").exists()) {
            frameAr.setVisibility(View.VISIBLE);
        } else {
            // Reached only when both h_06.mp3 and s_06.mp3 exist, which is the one way the frame
            // ends hidden; with h_06.mp3 present and s_06.mp3 missing, the first check hides the
            // frame and this one shows it again.
            frameAr.setVisibility(View.GONE);
        }
        //endregion

        //region MediaPlayer
        arabicPlayer = MediaPlayer.create(requireContext(), R.raw.h_06);
        // MediaPlayer.create returns null when the resource cannot be prepared, so each player
        // call in this class is guarded by a null check.
        if (arabicPlayer != null) {
            try {
                // The bar counts whole seconds: a 95,400 ms track gives a max of 95, and integer
                // division drops the last 400 ms; if getDuration fails, the error is printed and
                // the max stays as it was.
                arabicSeekBar.setMax(arabicPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        somaliPlayer = MediaPlayer.create(requireContext(), R.raw.s_06);
        if (somaliPlayer != null) {
            try {
                somaliSeekBar.setMax(somaliPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //endregion

        //region Click listnerer
        arabicPlayButton.setOnClickListener(new Hadith06ClickListener(this, 1));
        somaliPlayButton.setOnClickListener(new Hadith06ClickListener(this, 2));
        downloadFab.setOnClickListener(new Hadith06ClickListener(this, 0));
        arabicSeekBar.setOnSeekBarChangeListener(new Hadith06SeekListener(this, 0));
        somaliSeekBar.setOnSeekBarChangeListener(new Hadith06SeekListener(this, 1));
        //endregion

        titleView.setText("Xadiithka 6aad");
        hadithView.setText(getString(R.string.name_06));
        translationView.setText(getString(R.string.nameT_06));
        // Read back from the views once the resources are set; split(";") drops trailing empty
        // pieces, so "a;b;" yields two elements and text with no semicolon yields one.
        hadithLines = hadithView.getText().toString().split(";");
        translationLines = translationView.getText().toString().split(";");

        try {
            // The first run comes 100 ms after the view is built; a failure to post is printed and
            // the view is still returned.
            handler.postDelayed(new ProgressTicker(0, this), 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AudioUtils.setupView(view);
        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only a started player is paused; its position is kept, so a later start resumes there.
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
        // Runs after the handler is emptied, so no queued ticker runs once the players are freed.
        if (arabicPlayer != null) {
            arabicPlayer.release();
        }
        if (somaliPlayer != null) {
            somaliPlayer.release();
        }
    }
}
