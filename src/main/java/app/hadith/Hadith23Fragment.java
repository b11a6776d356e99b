/*
 * Drives the hadith 23 screen over one view's life. onCreateView fills the public fields from the
 * shared layout, sets the frame's visibility from two recordings in folders named in preferences,
 * loads both bundled recordings into MediaPlayers, attaches listeners that receive this fragment,
 * sets the texts and posts a ProgressTicker 100 ms ahead. The players live until onDestroyView,
 * which pauses them, clears the handler and releases them; onPause and onStop only pause.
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

/**
 * Screen for hadith 23: two players, one per language, each with its own seek bar and play button,
 * plus a download button. Seek bars count whole seconds.
 */
public class Hadith23Fragment extends Fragment {
    /**
     * The no-argument constructor binds it to the creating thread's looper; it carries the ticker
     * posted in onCreateView and is emptied in onDestroyView.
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
     * Null until onCreateView splits the displayed texts on semicolons.
     */
    public String[] hadithLines;
    public String[] translationLines;
    public static final int DEFAULT_INDEX = 0;
    public SharedPreferences sharedPrefs;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment, container, false);

        // Private preferences with the two folder paths; a missing key gives the empty default.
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

        if (!new File(shared_folder_ar + File.separator + "h_23.mp3").exists()) {
            frameAr.setVisibility(View.VISIBLE);
        } else {
            frameAr.setVisibility(View.GONE);
        }

        // Both checks drive the same frame, so this second check keeps it shown for a missing h_23.mp3.
        if (frameAr.getVisibility() == View.VISIBLE || !new File(shared_folder_som + File.separator + "s_23.mp3").exists()) {
            frameAr.setVisibility(View.VISIBLE);
        } else {
            // Only the presence of both h_23.mp3 and s_23.mp3 leads here, so the frame is hidden
            // in that case alone; a missing s_23.mp3 on its own turns the frame visible even after
            // the first check hid it.
            frameAr.setVisibility(View.GONE);
        }

        arabicPlayer = MediaPlayer.create(requireContext(), R.raw.h_23);
        // MediaPlayer.create yields null if the resource cannot be prepared; each later player
        // call in this class is guarded against that.
        if (arabicPlayer != null) {
            try {
                // The max is in whole seconds: integer division turns a 62,999 ms recording into
                // 62. If getDuration throws, the exception is printed and the max is left alone.
                arabicSeekBar.setMax(arabicPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        somaliPlayer = MediaPlayer.create(requireContext(), R.raw.s_23);
        // Checked on its own, so a failed Somali load does not affect the Arabic player.
        if (somaliPlayer != null) {
            try {
                somaliSeekBar.setMax(somaliPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Selector 1 drives the Arabic player, 2 the Somali player and 0 the download button.
        // Selector values must match the switch in the click listener.
        arabicPlayButton.setOnClickListener(new Hadith23ClickListener(this, 1));
        somaliPlayButton.setOnClickListener(new Hadith23ClickListener(this, 2));
        downloadFab.setOnClickListener(new Hadith23ClickListener(this, 0));
        arabicSeekBar.setOnSeekBarChangeListener(new Hadith23SeekListener(this, 0));
        somaliSeekBar.setOnSeekBarChangeListener(new Hadith23SeekListener(this, 1));

        titleView.setText("Xadiithka 23aad");
        hadithView.setText(getString(R.string.name_23));
        translationView.setText(getString(R.string.nameT_23));
        // Split after setText so the arrays match what is shown; trailing empty pieces are
        // dropped, so "x;y;" gives two items.
        hadithLines = hadithView.getText().toString().split(";");
        translationLines = translationView.getText().toString().split(";");
        try {
            // A failure to post is printed and setup still finishes.
            handler.postDelayed(new ProgressTicker(17, this), 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AudioUtils.setupView(view);
        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // pause() is called only on a playing player; the position is kept for the next start.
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
        // Repeats the onPause guard, so nothing happens if onPause already paused both players.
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
        // Released only after removeCallbacksAndMessages, so no ticker still in the queue runs
        // once a player is freed.
        if (arabicPlayer != null) {
            arabicPlayer.release();
        }
        if (somaliPlayer != null) {
            somaliPlayer.release();
        }
    }
}
