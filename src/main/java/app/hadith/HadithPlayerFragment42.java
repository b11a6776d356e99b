/*
 * Shows the Arabic text from R.string.name_42 and the translation from nameT_42, and plays the
 * bundled tracks h_42 and s_42, each with its own play image and seek bar. onCreateView inflates
 * the layout, looks up the views and sets the download frame's visibility. It then creates both
 * MediaPlayers, sizes the seek bars, and hands this fragment to Hadith42ClickListener,
 * Hadith42SeekListener and a ProgressUpdater posted on the shared handler. The lifecycle callbacks
 * pause playback, and onDestroyView also clears the handler and releases both players before a new
 * view can recreate them.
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

public class HadithPlayerFragment42 extends Fragment {

    public static final int DEFAULT_INDEX;

    /**
     * Bound to the Looper of the thread that constructs the fragment; the updater runs through it,
     * and onDestroyView removes all its pending posts.
     */
    public final Handler handler = new Handler();

    public TextView titleView;
    public TextView hadithView;
    public TextView translationView;

    /**
     * Null when MediaPlayer.create fails, so each use here checks for null first; released in
     * onDestroyView and recreated by the next onCreateView.
     */
    public MediaPlayer arabicPlayer;
    public MediaPlayer somaliPlayer;

    public AppCompatSeekBar arabicSeekBar;
    public AppCompatSeekBar somaliSeekBar;

    public FloatingActionButton arabicFab;
    public ImageView arabicPlayButton;
    public ImageView somaliPlayButton;

    /**
     * The shown text cut at each ';': "a;b;c" gives three entries, and text with no ';' gives one.
     */
    public String[] hadithWords;
    public String[] translationWords;

    /**
     * The private "SHARED_FOLDER" store, read for the folder paths under shared_folder_ar and
     * shared_folder_som.
     */
    public SharedPreferences preferences;

    /**
     * onPause, onStop and onDestroyView all pause whichever player is playing, so audio stops
     * whenever the fragment goes through any of these callbacks.
     */
    @Override
    public final void onPause() {
        super.onPause();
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
        if (arabicPlayer != null) {
            arabicPlayer.release();
        }
        if (somaliPlayer != null) {
            somaliPlayer.release();
        }
    }

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inf, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inf.inflate(R.layout.fragment, viewGroup, false);
        preferences = requireContext().getSharedPreferences("SHARED_FOLDER", Context.MODE_PRIVATE);

        titleView = view.findViewById(R.id.tv_title);
        hadithView = view.findViewById(R.id.tv_xadith);
        translationView = view.findViewById(R.id.tv_translation);
        arabicSeekBar = view.findViewById(R.id.seekBar_ar);
        somaliSeekBar = view.findViewById(R.id.seekBar_som);
        arabicFab = view.findViewById(R.id.fab_ar);
        arabicPlayButton = view.findViewById(R.id.img_player_ar);
        somaliPlayButton = view.findViewById(R.id.img_player_som);

        // Example: h_42.mp3 present but s_42.mp3 absent makes the first check set GONE and the
        // second set VISIBLE, so the frame stays shown.
        FrameLayout frameAr = view.findViewById(R.id.frameAr);

        // the frame is shown while the audio file is missing from the shared folder
        String folderAr = preferences.getString("shared_folder_ar", "");
        // Both checks write to the same frame and the Somali one runs second, so it hides the frame
        // only when the Arabic check hid it too.
        if (new File(folderAr + File.separator + "h_42.mp3").exists()) {
            frameAr.setVisibility(View.GONE);
        } else {
            frameAr.setVisibility(View.VISIBLE);
        }

        String folderSom = preferences.getString("shared_folder_som", "");
        if (frameAr.getVisibility() == View.GONE && new File(folderSom + File.separator + "s_42.mp3").exists()) {
            frameAr.setVisibility(View.GONE);
        } else {
            frameAr.setVisibility(View.VISIBLE);
        }

        // seek bar ranges are the durations in seconds
        arabicPlayer = MediaPlayer.create(requireContext(), R.raw.h_42);
        if (arabicPlayer != null) {
            try {
                // getDuration can throw IllegalStateException in a bad player state; it is logged
                // and the seek bar keeps its previous max.
                arabicSeekBar.setMax(arabicPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        somaliPlayer = MediaPlayer.create(requireContext(), R.raw.s_42);
        if (somaliPlayer != null) {
            try {
                somaliSeekBar.setMax(somaliPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The listeners are attached after both players exist, so a tap or drag finds the players
        // already set; each gets this fragment and a mode number.
        arabicPlayButton.setOnClickListener(new Hadith42ClickListener(this, 1));
        somaliPlayButton.setOnClickListener(new Hadith42ClickListener(this, 2));
        arabicFab.setOnClickListener(new Hadith42ClickListener(this, 0));
        arabicSeekBar.setOnSeekBarChangeListener(new Hadith42SeekListener(this, 0));
        somaliSeekBar.setOnSeekBarChangeListener(new Hadith42SeekListener(this, 1));

        titleView.setText("Xadiithka 42aad");
        hadithView.setText(getString(R.string.name_42));
        translationView.setText(getString(R.string.nameT_42));
        // Split after setText so the arrays match exactly what the views show.
        hadithWords = hadithView.getText().toString().split(";");
        translationWords = translationView.getText().toString().split(";");
        try {
            // The first run comes 100 ms after the view is built; pending runs are cancelled by
            // onDestroyView.
            handler.postDelayed(new ProgressUpdater(6, this), 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AudioUtils.setupView(view);

        return view;
    }

}
